// Stands in for gms-fido's Transport (not served): only its CREATOR is read.
package com.google.android.gms.fido.common;

import android.os.Parcelable;

public final class Transport {
    public static final Parcelable.Creator<Transport> CREATOR = null;
}
