// Stands in for media3's API 34 helper: a new SurfaceSyncGroup.
package app.compat;

import android.window.SurfaceSyncGroup;

public final class ApiCompat {
    public static SurfaceSyncGroup createSync() {
        return new SurfaceSyncGroup("exo-sync");
    }
}
