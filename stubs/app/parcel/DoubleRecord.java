// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.ArrayList;

public class DoubleRecord extends AbstractSafeParcelable {
    public DoubleRecord(byte[] bytes, Double doubleValue, String text, ArrayList<TransportBundle> others, Integer intValue, StringPair stringPair, String extraText, MultiRecord multiRecord, Long longValue) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
