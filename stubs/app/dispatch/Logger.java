// Stands in for WorkManager's Logger.tagWithPrefix (work-runtime is not on the class path): "WM-" + tag, 23 chars at most.
package app.dispatch;

public final class Logger {
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}
