// Stands in for DefaultDrmSessionManager's private PreacquiredSessionReference.
package androidx.media3.exoplayer.drm;

import androidx.annotation.Nullable;

public class i_2 {
    @Nullable public DrmSessionEventListener.EventDispatcher a;
    @Nullable public DrmSession b;
    public boolean c;
}
