// Stands in for the package-private HlsSampleStreamWrapper: its track groups and prepared check.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.source.TrackGroupArray;

public class p_2 {
    public TrackGroupArray V;

    public void b() {
    }
}
