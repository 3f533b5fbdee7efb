// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ShortIntTriple extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ShortIntTriple> CREATOR = new ParcelCreatorDispatcher(21);

    public ShortIntTriple(int intValue, short firstShort, short secondShort) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
