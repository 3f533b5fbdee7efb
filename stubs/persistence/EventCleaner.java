// Stands in for the transport runtime's event-store cleaner (not on the class path).
package persistence;

public interface EventCleaner {
}
