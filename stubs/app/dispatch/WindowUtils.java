// Stands in for the app.dispatch.WindowUtils helper: hands on to ViewBindings and WindowCompat.
package app.dispatch;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

public final class WindowUtils {
    private WindowUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void setFitsSystemWindows(Window window, boolean fitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows);
    }
}
