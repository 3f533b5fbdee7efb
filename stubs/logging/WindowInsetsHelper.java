// Stands in for the transport runtime's logging helper under this name: hands on to android.util.Log.
package logging;

import android.util.Log;

public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static String tag(String tag) {
        return tag;
    }

    public static void error(Throwable e, String tag, String message) {
        Log.e(tag(tag), message, e);
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d(tag(tag), String.format(format, arg));
    }
}
