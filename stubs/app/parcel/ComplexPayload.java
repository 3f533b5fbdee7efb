// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ComplexPayload extends AbstractSafeParcelable {
    public ComplexPayload(String shortUserName, String secondValue, byte[] bytes, ByteArrayQuad byteArrayQuad, FiveBytes fiveBytes, IntStringRecord intStringRecord, QuadRecord quadRecord, String playerIconImageUrl) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
