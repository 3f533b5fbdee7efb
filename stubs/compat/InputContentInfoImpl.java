// Stands in for InputContentInfoCompat's private implementation interface.
package compat;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoImpl {
    void requestPermission();

    Object getInputContentInfo();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}
