// Stands in for the measurement SDK's cached program (not served).
package com.google.android.gms.internal.measurement;

public class zzb {
}
