// Stands in for the measurement SDK's service (not served): its clock.
package app.bridge;

import com.google.android.gms.common.util.Clock;

public class MeasurementService {
    public Clock clock;
}
