// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class IntStringRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringRecord> CREATOR = new ParcelCreatorDispatcher(29);

    public IntStringRecord(int firstInt, String clientDataJson, int secondInt) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
