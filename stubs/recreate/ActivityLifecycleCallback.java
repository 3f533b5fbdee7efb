// Stands in for ActivityRecreator's lifecycle callbacks for one activity.
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Keeps nothing and reacts to no callback; androidx.core's version tracks this activity's
     * lifecycle.
     */
    public ActivityLifecycleCallback(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
