// Stands in for a holder of a scheduled resource release.
package tasks;

public class ResourceHolder {
    public Handle handle;
    public Object pending;

    public static class Handle {
        public Object state;

        public void release() {
        }
    }
}
