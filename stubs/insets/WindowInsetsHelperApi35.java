// Stands in for androidx.core's API 35 insets-controller impl (WindowInsetsControllerCompat picks the impl itself).
package insets;

import android.view.Window;

import wrapper.RootViewWrapper;

public class WindowInsetsHelperApi35 extends WindowInsetsHelper {
    public WindowInsetsHelperApi35(Window window, RootViewWrapper root, int kind) {
        super(window, root);
    }
}
