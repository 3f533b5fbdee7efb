// Stands in for TypefaceCompatUtil.mmap without a cancellation signal: hands on to it.
package files;

import android.content.Context;
import android.net.Uri;
import androidx.core.graphics.TypefaceCompatUtil;
import java.nio.ByteBuffer;

public final class FontFileOpener {
    public static ByteBuffer mapFile(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}
