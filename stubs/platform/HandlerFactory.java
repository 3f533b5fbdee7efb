// Stands in for HandlerCompat's API 28 helper: hands on to Handler.createAsync.
package platform;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
