// Stands in for the block a foreground update runs (WorkManager's setForegroundAsync body).
package app.config;

public interface ConfigCallback {
    void invoke();
}
