// Stands in for one level channel of the measurement SDK's logger (not served).
package app.bridge;

public class LogChannel {
    public void log(String message) {
    }

    public void logWithArg(String message, Object arg) {
    }

    public void logWithArgs(Object arg1, String message, Object arg2) {
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
    }
}
