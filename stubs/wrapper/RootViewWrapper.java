// Stands in for the wrapper androidx.core hands a root view (or a platform ContentInfo) in: holds what it wraps.
package wrapper;

import android.view.ContentInfo;
import android.view.View;

public final class RootViewWrapper {
    public final View view;
    public final ContentInfo contentInfo;

    public RootViewWrapper(View view) {
        this.view = view;
        this.contentInfo = null;
    }

    public RootViewWrapper(ContentInfo contentInfo) {
        this.view = null;
        this.contentInfo = contentInfo;
    }
}
