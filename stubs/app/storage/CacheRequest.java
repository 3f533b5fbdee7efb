// Stands in for a running work request and its spec.
package app.storage;

public class CacheRequest {
    public Object spec;
}
