// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class FiveBytes extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FiveBytes> CREATOR = new ParcelCreatorDispatcher(27);

    public FiveBytes(byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes, byte[] fourthBytes, byte[] fifthBytes) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
