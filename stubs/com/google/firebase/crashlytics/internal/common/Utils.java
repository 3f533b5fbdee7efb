// Stands in for Crashlytics' Utils (Firebase is not served).
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

public final class Utils {
    public static Object b(CountDownLatch latch, Task task) {
        return null;
    }
}
