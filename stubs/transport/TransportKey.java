// Stands in for the transport runtime's TransportContext: backend and priority.
package transport;

import priority.EventPriority;

public class TransportKey {
    public EventPriority priority;

    public TransportKey withPriority(EventPriority priority) {
        TransportKey key = new TransportKey();
        key.priority = priority;
        return key;
    }
}
