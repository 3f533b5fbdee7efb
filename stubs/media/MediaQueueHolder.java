// Stands in for a holder that receives decoded subtitle cues (no library counterpart).
package media;

import androidx.media3.extractor.text.CuesWithTiming;

public class MediaQueueHolder {
    public void onCues(CuesWithTiming cues) {
    }
}
