// Stands in for the measurement SDK's log level enum (not served).
package com.google.android.gms.internal.measurement;

public enum zzs {
    DEBUG, ERROR, INFO, VERBOSE, WARN
}
