// Stands in for ActivityRecreator's posted register/unregister runnables.
package posting;

public class ExecutorTask implements Runnable {
    public ExecutorTask(Object first, Object second, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
