// Stands in for the work item being started.
package app.storage;

public class CacheTask {
}
