// Stands in for the measurement SDK's client-side event logger (not served).
package app.bridge;

import android.os.Bundle;

public class MeasurementClient {
    public Object service;

    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
    }
}
