// Stands in for Remote Config's ConfigFetchHandler internals (Firebase is not served).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigFetchHandler {
    public static Task b(FetchResponse response, ConfigContainer container) {
        return null;
    }

    public static class FetchResponse {
    }
}
