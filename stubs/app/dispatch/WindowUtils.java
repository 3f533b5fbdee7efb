// Stands in for the app.dispatch.WindowUtils helper: hands on to ViewBindings.
package app.dispatch;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class WindowUtils {
    private WindowUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
