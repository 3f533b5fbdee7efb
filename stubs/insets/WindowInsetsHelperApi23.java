// Stands in for androidx.core's API 23 insets-controller impl (WindowInsetsControllerCompat picks the impl itself).
package insets;

import android.view.Window;

import wrapper.RootViewWrapper;

public class WindowInsetsHelperApi23 extends WindowInsetsHelper {
    public WindowInsetsHelperApi23(Window window, RootViewWrapper root, int kind) {
        super(window, root);
    }
}
