// Stands in for EmojiCompat's font-request metadata loader (emoji2 is not on the class path).
package emoji;

import android.content.Context;
import androidx.core.provider.FontsContractCompat;
import metadata.EmojiMetadataRepo;

public class EmojiFontLoader {
    public final Object lock = new Object();
    public Callback callback;
    public Context context;

    public FontsContractCompat.FontInfo fetchFonts() {
        return null;
    }

    public void cleanUp() {
    }

    public interface Callback {
        void onLoaded(EmojiMetadataRepo repo);

        void onFailed(Throwable throwable);
    }
}
