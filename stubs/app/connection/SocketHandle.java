// Stands in for a listening socket handle.
package app.connection;

public class SocketHandle {
    public int localPort;

    public Object acceptChannel() {
        return null;
    }
}
