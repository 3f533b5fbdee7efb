// Stands in for the transport runtime's client-metrics builder under this name (not on the class path).
package metadata;

import android.graphics.Typeface;
import java.util.List;

public class EmojiMetadataRepo {
    public Object range;
    public List entries;
    public Object totals;
    public String label;

    public EmojiMetadataRepo() {
    }

    public EmojiMetadataRepo(Typeface typeface, Object metadata) {
    }
}
