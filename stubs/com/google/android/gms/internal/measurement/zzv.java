// Stands in for the measurement SDK's log sink interface (not served).
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String message, List args, boolean fromService, boolean internal);
}
