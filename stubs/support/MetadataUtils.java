// Stands in for emoji2's trace-name and metadata-list helpers (emoji2 is not on the class path).
package support;

import java.nio.ByteBuffer;

public final class MetadataUtils {
    public static String truncateSectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    public static Object readMetadata(ByteBuffer buffer) {
        return null;
    }
}
