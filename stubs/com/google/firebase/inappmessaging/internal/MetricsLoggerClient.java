// Stands in for In-App Messaging's MetricsLoggerClient (Firebase is not served).
package com.google.firebase.inappmessaging.internal;

public class MetricsLoggerClient {
    public interface EngagementMetricsLoggerInterface {
        void logEvent(byte[] bytes);
    }
}
