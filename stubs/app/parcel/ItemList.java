// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.ArrayList;

public class ItemList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemList> CREATOR = new ParcelCreatorDispatcher(19);

    public ItemList(ArrayList<ShortIntTriple> items) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
