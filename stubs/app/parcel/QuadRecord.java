// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class QuadRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<QuadRecord> CREATOR = new ParcelCreatorDispatcher(22);

    public QuadRecord(ItemList itemList, ByteBytePair byteBytePair, BooleanHolder booleanHolder, BytesBoolPair bytesBoolPair) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
