// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class StringIntPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringIntPair> CREATOR = new ParcelCreatorDispatcher(9);

    public StringIntPair(String text, Integer number) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
