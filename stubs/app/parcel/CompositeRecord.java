// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.ArrayList;

/**
 * Parcels nothing, keeps no arguments, lacks the CREATOR Parcelable requires.
 */
public class CompositeRecord extends AbstractSafeParcelable {
    public CompositeRecord(TripleString channelIds, ByteStringRecord byteStringRecord, byte[] rawIdBytes, ArrayList<StringIntPair> longKeyValues, Double doubleValue, ArrayList<TransportBundle> typeTransportPairs, ExtraRecord extraRecord, Integer rpcNameStatus, StringPair stringPair, String clientPlayerId, MultiRecord multiRecord) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
