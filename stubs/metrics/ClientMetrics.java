// Stands in for the transport runtime's client metrics (not on the class path).
package metrics;

public class ClientMetrics {
    public static int defaultCount;
}
