// Stands in for Firebase Performance's DeviceCacheManager internals (Firebase is not served).
package com.google.firebase.perf.config;

import android.content.Context;

public class DeviceCacheManager {
    public static void a(DeviceCacheManager manager, Context context) {
    }
}
