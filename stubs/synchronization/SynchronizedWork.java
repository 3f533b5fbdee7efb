// Stands in for the transport runtime's critical section run under the store's guard (not on the class path).
package synchronization;

public interface SynchronizedWork {
    Object execute();
}
