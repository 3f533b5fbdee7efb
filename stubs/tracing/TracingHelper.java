// Stands in for a tracing helper: begin() opens the scope that callers check.
package tracing;

public final class TracingHelper {
    public static Object scope;

    public static void begin() {
        scope = TracingHelper.class;
    }
}
