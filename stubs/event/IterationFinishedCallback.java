// Stands in for a listener-set "iteration finished" callback (listener plus event flags).
package event;

import androidx.media3.common.FlagSet;

public interface IterationFinishedCallback {
    void onIterationFinished(Object listener, FlagSet flags);
}
