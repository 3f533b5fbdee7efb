// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class TripleString extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TripleString> CREATOR = new ParcelCreatorDispatcher(11);

    public TripleString(String first, String second, String third) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
