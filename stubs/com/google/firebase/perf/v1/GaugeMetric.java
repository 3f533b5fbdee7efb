// Stands in for Firebase Performance's GaugeMetric message (Firebase is not served).
package com.google.firebase.perf.v1;

public final class GaugeMetric {
}
