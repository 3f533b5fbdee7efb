// Stands in for the builder of the media-period queue handed to the AnalyticsCollector.
package app.collect;

import androidx.media3.exoplayer.source.MediaSource;
import java.util.ArrayList;
import java.util.List;

public class MediaQueueHolder {
    public List<MediaSource.MediaPeriodId> build() {
        return new ArrayList<>();
    }
}
