// Stands in for a holder of a connection and its payload.
package app.connection;

public class ConnectionHolder {
    public Connection connection;

    public static class Connection {
        public Object payload;
    }
}
