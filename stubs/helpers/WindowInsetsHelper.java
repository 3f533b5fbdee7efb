// Stands in for Room's CursorUtil.getColumnIndexOrThrow (arguments in the order WatchHistoryDao_Impl passes them).
package helpers;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class WindowInsetsHelper {
    public static int getColumnIndexOrThrow(String name, Cursor cursor) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
