// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class StringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPair> CREATOR = new ParcelCreatorDispatcher(16);

    public StringPair(String first, String second) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
