// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ByteArrayQuad extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteArrayQuad> CREATOR = new ParcelCreatorDispatcher(28);

    public ByteArrayQuad(byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes, String[] strings) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
