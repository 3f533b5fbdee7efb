// Stands in for media3's API 34 surface helper: applies a transaction on the next draw.
package androidx.media3.exoplayer.analytics;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class E_2 {
    public static void w(AttachedSurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        surfaceControl.applyTransactionOnDraw(transaction);
    }
}
