// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ByteStringRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteStringRecord> CREATOR = new ParcelCreatorDispatcher(13);

    public ByteStringRecord(String first, String second, String third, byte[] bytes) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
