// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class BytesBoolPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BytesBoolPair> CREATOR = new ParcelCreatorDispatcher(26);

    public BytesBoolPair(byte[] bytes, boolean flag) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
