// Stands in for the player's package-private playlist timeline, whose child timelines the library keeps private.
package playback;

import androidx.media3.common.Timeline;

public abstract class ConcatenatedTimeline extends Timeline {
    public Timeline[] timelines;
}
