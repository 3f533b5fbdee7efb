// Stands in for Remote Config's ConfigFetchHandler internals (Firebase is not served).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import java.util.Date;
import java.util.HashMap;

/**
 * Each helper ignores its arguments and returns null.
 */
public class ConfigFetchHandler {
    public static Task b(FetchResponse response, ConfigContainer container) {
        return null;
    }

    public static Task c(ConfigFetchHandler handler, Date time, Task task) {
        return null;
    }

    public static Task d(ConfigFetchHandler handler, HashMap<String, String> headers, Task task) {
        return null;
    }

    public static class FetchResponse {
    }
}
