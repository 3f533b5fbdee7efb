// Stands in for BinarySearchSeeker.SeekTimestampConverter (protected in media3) under this name.
package androidx.media3.extractor;

public interface g_2 {
    long d(long timeUs);
}
