// Stands in for a fragment-transition runnable run when its signal is cancelled.
package androidx.fragment.app;

public class i_2 implements Runnable {
    @Override
    public void run() {
    }
}
