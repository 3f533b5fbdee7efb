// Stands in for the transport runtime's transport context (not on the class path).
package events;

import contexts.ContextBuilder;

public class EventPayload {
    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
