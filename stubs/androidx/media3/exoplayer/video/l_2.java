// Stands in for a media3 video sink internal holding its input format.
package androidx.media3.exoplayer.video;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;

public class l_2 {
    @Nullable public Format e;
}
