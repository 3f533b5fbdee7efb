// Stands in for Crashlytics' native-component deferred proxy (Firebase is not served).
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
    }
}
