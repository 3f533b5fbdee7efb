// Stands in for a gms-fido safe-parcelable type (not served), read through its CREATOR only.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ExtraRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtraRecord> CREATOR = null;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
