package androidx.media3.common;

import android.os.Parcelable;

/**
 * An interface for metadata that may wrap other metadata in byte form.
 */
public interface WrappedMetadata extends Parcelable {

    /**
     * Raw bytes of the wrapped metadata, read using the format given by getWrappedMetadataFormat.
     */
    byte[] getWrappedMetadataBytes();

    void populateMediaMetadata(MediaMetadata.Builder builder);

    Format getWrappedMetadataFormat();
}
