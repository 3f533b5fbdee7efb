// Stands in for the profile installer's result callback (not served).
package profile;

import java.io.Serializable;

public interface ResultCallback {
    void onResult(int code, Serializable data);
}
