// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class BooleanOption extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanOption> CREATOR = new ParcelCreatorDispatcher(2);

    public BooleanOption(boolean value) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
