// Stands in for a builder of name/value string entries.
package headers;

import java.util.ArrayList;
import java.util.List;

public class StringListBuilder {
    public final List<String> entries = new ArrayList<>();
}
