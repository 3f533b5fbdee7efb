// Stands in for the transport runtime's context builder (not on the class path).
package contexts;

import events.EventPayload;

public class ContextBuilder {
    public Object priority;
    public byte[] extras;

    public void setBackendName(String name) {
    }

    public EventPayload build() {
        return null;
    }
}
