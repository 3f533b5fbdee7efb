// Stands in for the measurement SDK's service connection (not served).
package app.bridge;

public class ServiceConnectionHandler {
    public boolean connecting;
    public ServiceClient client;
}
