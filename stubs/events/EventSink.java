// Stands in for the measurement SDK's error-event sink interface.
package events;

import android.os.Bundle;

public interface EventSink {
    void logErrorEvent(String origin, String errorMessage, Bundle extras);
}
