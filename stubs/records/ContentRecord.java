// Stands in for InputContentInfoCompat's pre-API-25 implementation (a plain record of its values).
package records;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentRecord {
    public ContentRecord(Uri uri, ClipDescription description, Uri linkUri, int kind) {
    }
}
