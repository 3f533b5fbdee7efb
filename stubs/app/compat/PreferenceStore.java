// Stands in for a lock-guarded SharedPreferences store (no library counterpart on the class path).
package app.compat;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.concurrent.locks.ReentrantLock;

public class PreferenceStore {
    public final ReentrantLock lock = new ReentrantLock();
    public SharedPreferences preferences;

    public static PreferenceStore from(Context context) {
        return null;
    }

    public void load() {
    }

    public void refresh() {
    }
}
