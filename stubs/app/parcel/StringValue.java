// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class StringValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringValue> CREATOR = new ParcelCreatorDispatcher(4);

    public StringValue(String value) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
