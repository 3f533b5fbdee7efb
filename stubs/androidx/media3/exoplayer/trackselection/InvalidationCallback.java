// Stands in for a track-selection invalidation callback.
package androidx.media3.exoplayer.trackselection;

public interface InvalidationCallback {
    void onInvalidated();
}
