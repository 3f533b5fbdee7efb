// Stands in for a value type restored from a Bundle (no library counterpart).
package model;

import android.os.Bundle;

public final class BundledValue {
    public static BundledValue fromBundle(Bundle bundle) {
        return null;
    }
}
