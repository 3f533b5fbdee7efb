// Stands in for the measurement SDK's host singleton (not served).
package app.bridge;

import android.content.Context;

public class MeasurementHost {
    public Context context;
    public String appId;
    public final Logger logger = new Logger();

    public static MeasurementHost obtain(Context context, Object params, Object time) {
        MeasurementHost host = new MeasurementHost();
        host.context = context;
        return host;
    }

    public static void checkReady(Logger logger) {
    }
}
