// Stands in for a reactive library's disposable helper (not on the class path).
package disposal;

import disposable.Handle;
import maybe.ValueRelay;

public final class HandleHelper {
    public static void install(ValueRelay relay, Handle handle) {
    }
}
