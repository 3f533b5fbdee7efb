// Stands in for a helper that makes a new SurfaceControl.Transaction.
package com.google.android.gms.common.stats;

import android.view.SurfaceControl;

public final class a_2 {
    public static SurfaceControl.Transaction f() {
        return new SurfaceControl.Transaction();
    }
}
