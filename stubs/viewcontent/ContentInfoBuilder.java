// Stands in for ContentInfoCompat's private BuilderCompat interface.
package viewcontent;

import android.net.Uri;
import android.os.Bundle;
import content.ContentResult;

public interface ContentInfoBuilder {
    ContentResult build();

    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setLinkUri(Uri uri);
}
