// Stands in for Firebase Performance's TraceMetric message (Firebase is not served).
package com.google.firebase.perf.v1;

public final class TraceMetric {
    public static final class Builder {
    }
}
