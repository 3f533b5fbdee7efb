// Stands in for WorkManager's generational work id of a spec.
package app.dispatch;

public class EntryIds {
    public Object key;

    public static EntryIds idOf(Object spec) {
        EntryIds id = new EntryIds();
        id.key = spec;
        return id;
    }
}
