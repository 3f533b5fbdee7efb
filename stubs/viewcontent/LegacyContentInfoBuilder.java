// Stands in for ContentInfoCompat's private pre-API-31 builder.
package viewcontent;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import content.ContentResult;

/**
 * Setters only store their values, and build wraps this builder in a ContentResult.
 */
public class LegacyContentInfoBuilder implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public ContentResult build() {
        return new ContentResult(this);
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public void setLinkUri(Uri uri) {
        this.linkUri = uri;
    }
}
