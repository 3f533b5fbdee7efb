// Stands in for the callback that hands a loaded font on to its executor.
package app.emoji;

import app.callback.LoadCallback;
import java.util.concurrent.ThreadPoolExecutor;

public class LoadTask {
    public LoadTask(LoadCallback callback, ThreadPoolExecutor executor) {
    }
}
