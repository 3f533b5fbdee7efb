// Stands in for a runnable that dispatches on kind to its target.
package textfield;

public class TaggedRunnable implements Runnable {
    public TaggedRunnable(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
