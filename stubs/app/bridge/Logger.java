// Stands in for the measurement SDK's logger (not served): its level channels.
package app.bridge;

public class Logger {
    public final LogChannel verbose = new LogChannel(), debug = new LogChannel(), info = new LogChannel(),
            warn = new LogChannel(), error = new LogChannel(), serviceWarn = new LogChannel(),
            serviceError = new LogChannel(), internalWarn = new LogChannel(), internalError = new LogChannel();

    public boolean isLoggable(int level) {
        return false;
    }
}
