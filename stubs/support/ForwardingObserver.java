// Stands in for a reactive library's forwarding observer (not on the class path).
package support;

public class ForwardingObserver {
    public Object container;
    public Object downstream;
}
