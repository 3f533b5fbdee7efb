/*
 * LRU cache keyed by config name that fills misses from the owner ConfigStore. On a miss, create
 * requires a non-empty key and checks the owner's state. If the stored config for the key exists
 * and its zza() is nonzero, it applies that config and returns the owner's program cache entry for
 * the key. Otherwise it returns null, so nothing is cached.
 */
package app.bridge;

import android.text.TextUtils;

import android.util.LruCache;
import java.util.Map;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzfl;

public final class ValueCache extends LruCache {
    public final ConfigStore owner;

    public ValueCache(final ConfigStore owner) {
        // With sizeOf not overridden, each entry counts as one, so the cache holds at most 20
        // keys.
        super(20);
        this.owner = owner;
    }

    @Override
    public final Object create(final Object o) {
        final String key = (String) o;
        Preconditions.checkNotEmpty(key);
        final ConfigStore owner = this.owner;
        owner.checkState();
        Preconditions.checkNotEmpty(key);
        if (!TextUtils.isEmpty(key)) {
            final Map configs = owner.configs;
            final zzfl.zzd config = (zzfl.zzd) configs.get(key);
            // A missing config, or one whose zza() is 0, yields null.
            if (config != null && config.zza() != 0) {
                if (configs.containsKey(key) && configs.get(key) != null) {
                    owner.applyConfig(key, (zzfl.zzd) configs.get(key));
                } else {
                    owner.loadConfig(key);
                }
                // Reads from a snapshot of the owner's program cache, so the result is whatever
                // applying or loading the config left there, possibly null.
                return (zzb) owner.programCache.snapshot().get(key);
            }
        }
        return null;
    }
}
