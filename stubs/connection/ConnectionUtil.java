// Stands in for the helper that sends a request path on a transport.
package connection;

import stream.ResponseSink;

public final class ConnectionUtil {
    public static void send(ConnectionHolder.Transport transport, ResponseSink sink, String path) {
    }
}
