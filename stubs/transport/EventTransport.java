// Stands in for the data-transport runtime's Transport (not on the class path).
package transport;

public class EventTransport {
}
