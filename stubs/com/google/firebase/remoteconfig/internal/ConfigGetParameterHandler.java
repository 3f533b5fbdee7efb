// Stands in for Remote Config's ConfigGetParameterHandler internals (Firebase is not served).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public class ConfigGetParameterHandler {
    public static void a(BiConsumer listener, String key, ConfigContainer container) {
    }
}
