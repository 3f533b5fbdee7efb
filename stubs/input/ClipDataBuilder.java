// Stands in for InputContentInfoCompat's API 25 implementation.
package input;

import android.content.ClipDescription;
import android.net.Uri;

public class ClipDataBuilder {
    public ClipDataBuilder(Uri uri, ClipDescription description, Uri linkUri) {
    }
}
