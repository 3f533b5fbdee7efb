// Stands in for a main-looper Handler.Callback dispatching on kind.
package looper;

import android.os.Handler;
import android.os.Message;

public class MainLooperCallback implements Handler.Callback {
    public MainLooperCallback(Object target, int kind) {
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
