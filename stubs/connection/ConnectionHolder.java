// Stands in for a connection's route and transport (no library counterpart).
package connection;

public class ConnectionHolder {
    public Route route;
    public boolean payloadInQuery;
    public Transport transport;

    public static class Route {
        public String path;
    }

    public static class Transport {
        public final Object lock = new Object();
    }
}
