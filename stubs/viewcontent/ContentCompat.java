// Stands in for ViewCompat.performReceiveContent on the stand-in ContentResult: returns what was not consumed.
package viewcontent;

import content.ContentResult;
import widget.InputView;

public final class ContentCompat {
    public static ContentResult performReceiveContent(InputView view, ContentResult payload) {
        return payload;
    }
}
