// Stands in for the package-private HlsMediaPeriod: its wrapper count, wrappers, groups, callback.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.TrackGroupArray;

public abstract class j implements MediaPeriod {
    public int H;
    public p_2[] J;
    public TrackGroupArray I;
    public MediaPeriod.Callback G;
}
