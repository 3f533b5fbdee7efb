// Stands in for a seekable transition controller.
package transitions;

public class TransitionSeeker {
    public void cancel() {
    }
}
