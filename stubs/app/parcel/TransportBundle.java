// Stands in for a gms-fido safe-parcelable type (not served), built by ParcelCreatorDispatcher.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fido.common.Transport;
import java.util.ArrayList;

public class TransportBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TransportBundle> CREATOR = new ParcelCreatorDispatcher(8);

    public TransportBundle(String id, byte[] rawId, ArrayList<Transport> transports) {
    }

    /**
     * Writes nothing, and the constructor keeps none of its arguments, unlike a real
     * safe-parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
