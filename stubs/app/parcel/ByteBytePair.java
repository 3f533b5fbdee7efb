// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ByteBytePair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteBytePair> CREATOR = new ParcelCreatorDispatcher(25);

    public ByteBytePair(byte[] firstBytes, byte[] secondBytes) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
