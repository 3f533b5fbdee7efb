// Stands in for the transport runtime's cursor-reading callback (not on the class path).
package dispatch;

import java.util.HashMap;
import metadata.EmojiMetadataRepo;
import persistence.EventStore;

public class CursorCallback {
    public CursorCallback(EventStore store, HashMap map, EmojiMetadataRepo metrics, int kind) {
    }
}
