// Stands in for the measurement SDK's AppMeasurementReceiver (play-services-measurement is not served).
package com.google.android.gms.measurement;

public class AppMeasurementReceiver {
}
