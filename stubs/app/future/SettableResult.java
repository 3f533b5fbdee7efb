// Stands in for a settable future: its state and the ways it is completed.
package app.future;

public class SettableResult implements ListenableResult {
    public Object state;

    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    public boolean setValue(Object value) {
        return false;
    }

    public boolean setFailure(Throwable failure) {
        return false;
    }
}
