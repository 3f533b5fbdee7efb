// Stands in for the measurement SDK's service client (not served).
package app.bridge;

public class ServiceClient {
    public RemoteService service;
    public Object host;
    private final Logger logger = new Logger();

    public boolean isConnected() {
        return service != null;
    }

    public Logger logger() {
        return logger;
    }

    public void checkOnWorkerThread() {
    }

    public void startIdleTimer() {
    }

    public void processPending() {
    }

    public void handleDisconnect() {
    }
}
