// Stands in for the player implementation's package-private state that the dispatch code reads (no public counterpart).
package androidx.media3.exoplayer;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Timeline;
import java.util.List;
import playback.MediaPeriodInfo;

public class b_2 {
    public int K;
    public int L;
    public boolean M;
    public MediaPeriodInfo y0;
    public int z0_3;
    public long A0;
    public List n;
    public Timeline.Period m;
    public MediaMetadata T;

    public void y(MediaPeriodInfo info, int reason, boolean positionChanged, int discontinuityReason, long positionUs, int seekIndex, boolean repeat) {
    }
}
