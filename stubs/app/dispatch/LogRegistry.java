// Stands in for WorkManager's Logger.get().
package app.dispatch;

public final class LogRegistry {
    public static Object current() {
        return null;
    }
}
