// Stands in for Firebase Remote Config: the values come from the properties file that the setting -Djalneno.remoteconfig names.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Reads the named file and makes its values active: true when they changed; fails when the file can't be read. */
    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("jalneno.remoteconfig", "")), StandardCharsets.UTF_8)) {
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        synchronized (active) {
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    /** The active value of the key, or "" when it has none. */
    public String getString(String key) {
        return active.getProperty(key, "");
    }

    /** Stands in for an internal step combining two finished tasks (called by firestore.auth.DispatchingCallback). */
    public static Object d(Task first, Task second) {
        return null;
    }
}
