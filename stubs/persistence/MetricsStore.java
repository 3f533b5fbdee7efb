// Stands in for the transport runtime's client-health metrics store (not on the class path).
package persistence;

public interface MetricsStore {
}
