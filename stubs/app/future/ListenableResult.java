// Stands in for a listenable future.
package app.future;

public interface ListenableResult {
}
