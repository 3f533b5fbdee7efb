// Stands in for a cancellable callback runner.
package async;

public class CallbackRunner<T> {
    public void cancel(Object cause) {
    }
}
