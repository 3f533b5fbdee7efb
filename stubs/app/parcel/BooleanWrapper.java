// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class BooleanWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanWrapper> CREATOR = new ParcelCreatorDispatcher(17);

    public BooleanWrapper(boolean value) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
