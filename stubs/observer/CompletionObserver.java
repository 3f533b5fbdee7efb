// Stands in for a reactive library's completion observer (not on the class path).
package observer;

import disposable.Handle;

public interface CompletionObserver {
    void dispatchEvent(Handle handle);

    void onComplete();

    void onError(Throwable error);
}
