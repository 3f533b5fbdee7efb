// Stands in for the package-private MediaCodecBufferEnqueuer.
package androidx.media3.exoplayer.mediacodec;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface q_2 {
    void start();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int offset, CryptoInfo info, long presentationTimeUs, int flags);

    void setParameters(Bundle bundle);

    void flush();

    void shutdown();
}
