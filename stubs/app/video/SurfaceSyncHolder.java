// Stands in for the holder of the current SurfaceSyncGroup.
package app.video;

import android.window.SurfaceSyncGroup;

public class SurfaceSyncHolder {
    public SurfaceSyncGroup syncGroup;
}
