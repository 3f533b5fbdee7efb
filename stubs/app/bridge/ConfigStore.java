// Stands in for the measurement SDK's config store (not served).
package app.bridge;

import android.util.LruCache;

import com.google.android.gms.internal.measurement.zzfl;

import core.Component;

import java.util.Map;

public class ConfigStore implements Component {
    public Map configs;
    public LruCache programCache;
    private final Logger logger = new Logger();

    public Logger logger() {
        return logger;
    }

    public void checkState() {
    }

    public void applyConfig(String appId, zzfl.zzd config) {
    }

    public void loadConfig(String appId) {
    }
}
