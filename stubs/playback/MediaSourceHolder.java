// Stands in for the player's package-private media source holder.
package playback;

import androidx.media3.common.Timeline;

public class MediaSourceHolder {
    public Timeline timeline;
}
