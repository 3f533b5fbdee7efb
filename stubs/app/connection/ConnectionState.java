// Stands in for a connection's peer id and link (channels per local port).
package app.connection;

import java.util.HashMap;
import java.util.Map;

public class ConnectionState {
    public String peerId;
    public Link link;

    public static class Link {
        public Transport transport;
        public boolean channelsChanged;

        public void refresh() {
        }
    }

    public static class Transport {
        public Multiplexer multiplexer;
    }

    public static class Multiplexer {
        public final Map<Integer, Object> channels = new HashMap<>();
    }
}
