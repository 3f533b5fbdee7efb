// Stands in for a SEI message consumer (media3 1.8.0 has no public one).
package sei;

import androidx.media3.common.util.ParsableByteArray;

public interface SeiConsumer {
    void consume(long presentationTimeUs, ParsableByteArray seiBuffer);
}
