// Stands in for a codec-side task with no library counterpart: a Runnable.
package androidx.media3.exoplayer.mediacodec;

public interface CodecTask extends Runnable {
}
