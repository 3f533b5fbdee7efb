// Stands in for Remote Config's ConfigRealtimeHttpClient internals (Firebase is not served).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigRealtimeHttpClient {
    public static Task a(ConfigRealtimeHttpClient client, Task first, Task second) {
        return null;
    }
}
