// Stands in for Firebase Performance's NetworkRequestMetric message (Firebase is not served).
package com.google.firebase.perf.v1;

public final class NetworkRequestMetric {
}
