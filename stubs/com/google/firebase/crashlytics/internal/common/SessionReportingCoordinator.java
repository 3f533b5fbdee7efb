// Stands in for Crashlytics' session reporting coordinator (Firebase is not served).
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    public static Object b(SessionReportingCoordinator coordinator, Task task) {
        return null;
    }
}
