// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ByteArrayArray extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteArrayArray> CREATOR = new ParcelCreatorDispatcher(5);

    public ByteArrayArray(byte[][] bytesVector) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
