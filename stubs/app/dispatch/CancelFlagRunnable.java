// Stands in for the cancellation listener that sets the shared cancelled flag.
package app.dispatch;

import java.util.concurrent.atomic.AtomicBoolean;

public class CancelFlagRunnable implements Runnable {
    private final AtomicBoolean flag;

    public CancelFlagRunnable(AtomicBoolean flag, int kind) {
        this.flag = flag;
    }

    @Override
    public void run() {
        flag.set(true);
    }
}
