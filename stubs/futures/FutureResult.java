// Stands in for a future-result callback interface the adapter is declared with (no members called).
package futures;

public interface FutureResult {
}
