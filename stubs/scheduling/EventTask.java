// Stands in for a transport-runtime task holding its event store (not on the class path).
package scheduling;

public class EventTask {
    public Object store;
}
