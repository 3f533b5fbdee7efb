// Stands in for the measurement SDK's config messages (not served).
package com.google.android.gms.internal.measurement;

public class zzfl {
    public static class zzd {
        public int count;

        public int zza() {
            return count;
        }
    }
}
