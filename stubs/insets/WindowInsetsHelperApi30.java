// Stands in for androidx.core's API 30 insets-controller impl (WindowInsetsControllerCompat picks the impl itself).
package insets;

import android.view.Window;

import wrapper.RootViewWrapper;

public class WindowInsetsHelperApi30 extends WindowInsetsHelper {
    public WindowInsetsHelperApi30(Window window, RootViewWrapper root, int kind) {
        super(window, root);
    }
}
