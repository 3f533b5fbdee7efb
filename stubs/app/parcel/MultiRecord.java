// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Drops its ten arguments and parcels nothing; real safe-parcelables write their fields.
 */
public class MultiRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MultiRecord> CREATOR = new ParcelCreatorDispatcher(23);

    public MultiRecord(ChannelRecord channelRecord, BooleanRecord booleanRecord, BooleanWrapper booleanWrapper, BooleanValue booleanValue, LongValue longValue, BooleanOption booleanOption, FlagRecord flagRecord, StringValue stringValue, BooleanSetting booleanSetting, ByteArrayArray byteArrayArray) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
