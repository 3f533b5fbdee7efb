// Stands in for the player's package-private playback info (timeline, period and positions).
package playback;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public class MediaPeriodInfo {
    public Timeline timeline;
    public MediaSource.MediaPeriodId periodId;
    public long requestedPositionUs;
    public long positionUs;
}
