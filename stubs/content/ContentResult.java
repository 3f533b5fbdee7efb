// Stands in for androidx.core's ContentInfoCompat (its constructor from a platform ContentInfo is private).
package content;

public class ContentResult {
    public final Object info;

    public ContentResult(Object info) {
        this.info = info;
    }
}
