// Stands in for a deferred job whose completion a future follows.
package async;

public class DeferredTask implements WorkHandle {
    @Override
    public Object onCompletion(Object handler) {
        return null;
    }
}
