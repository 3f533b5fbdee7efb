// Stands in for a resolvable future that can be cancelled.
package futures;

public class CancellableFuture extends FutureBase {
}
