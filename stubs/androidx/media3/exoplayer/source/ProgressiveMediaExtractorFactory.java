// Stands in for ProgressiveMediaExtractor.Factory under this name.
package androidx.media3.exoplayer.source;

public interface ProgressiveMediaExtractorFactory extends ProgressiveMediaExtractor.Factory {
}
