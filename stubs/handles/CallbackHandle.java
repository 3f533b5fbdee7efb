// Stands in for androidx.core's font-provider query wrapper interface (package-private there).
package handles;

import android.database.Cursor;
import android.net.Uri;

public interface CallbackHandle {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
