// Stands in for Crashlytics' remote-config listener (Firebase is not served).
package com.google.firebase.crashlytics.internal;

public class CrashlyticsRemoteConfigListener {
}
