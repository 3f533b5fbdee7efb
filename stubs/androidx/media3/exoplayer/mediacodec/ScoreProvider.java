// Stands in for MediaCodecUtil's package-private ScoreProvider.
package androidx.media3.exoplayer.mediacodec;

public interface ScoreProvider {
    int getScore(Object object);
}
