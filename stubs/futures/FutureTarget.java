// Stands in for the future a cancellation is forwarded to: a java.util.concurrent.Future.
package futures;

import java.util.concurrent.Future;

public interface FutureTarget<V> extends Future<V> {
}
