// Stands in for androidx.core's API 26 insets-controller impl (WindowInsetsControllerCompat picks the impl itself).
package insets;

import android.view.Window;

import wrapper.RootViewWrapper;

public class WindowInsetsHelperApi26 extends WindowInsetsHelper {
    public WindowInsetsHelperApi26(Window window, RootViewWrapper root, int kind) {
        super(window, root);
    }
}
