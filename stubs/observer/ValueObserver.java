// Stands in for a reactive library's single-value observer (not on the class path).
package observer;

import disposable.Handle;

public interface ValueObserver {
    void dispatchEvent(Handle handle);

    void onSuccess(Object value);

    void onComplete();

    void onError(Throwable error);
}
