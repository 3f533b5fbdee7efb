// Stands in for the helper that reads a finished future's value.
package app.core;

import app.future.ListenableResult;

public final class Outcomes {
    public static Object doneValue(ListenableResult source) throws java.util.concurrent.ExecutionException {
        return null;
    }
}
