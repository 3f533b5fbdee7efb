// Stands in for Firebase In-App Messaging internals (Firebase is not served).
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inject.Provider;

public class ProxyAnalyticsConnector {
    public static void a(ProxyAnalyticsConnector connector, Provider provider) {
    }
}
