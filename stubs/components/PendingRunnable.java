// Stands in for a holder of a one-shot action.
package components;

public class PendingRunnable {
    public Runnable action;
}
