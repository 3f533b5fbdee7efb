// Stands in for androidx.core's insets-controller impl: hands on to WindowInsetsControllerCompat.
package insets;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import wrapper.RootViewWrapper;

public class WindowInsetsHelper {
    private final WindowInsetsControllerCompat controller;

    public WindowInsetsHelper(Window window, RootViewWrapper root) {
        controller = new WindowInsetsControllerCompat(window, root.view);
    }

    public void hideSystemBars() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public void setImmersiveBehavior() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Always sets swipe-shown transient bars; androidx.core's impl sets the behavior passed.
     */
    public void setBehavior() {
        setImmersiveBehavior();
    }
}
