// Stands in for a lock held for the length of one task (no library counterpart).
package sync;

public class LockScope {
    public void release() {
    }
}
