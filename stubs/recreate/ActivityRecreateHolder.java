// Stands in for androidx.core's package-private ActivityRecreator reflection handles (none resolved here).
package recreate;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreateHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Field mainThreadField;
    public static Field tokenField;
    public static Method performStopMethod;
    public static Method legacyPerformStopMethod;
    public static Method relaunchMethod;
}
