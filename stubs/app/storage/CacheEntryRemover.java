// Stands in for WorkManager's Processor: running entries by key and the listeners told when one ends.
package app.storage;

import app.dispatch.EntryIds;
import java.util.ArrayList;
import java.util.List;

public class CacheEntryRemover {
    public final Object lock = new Object();
    public final List<Listener> listeners = new ArrayList<>();

    public Object find(Object key) {
        return null;
    }

    public void remove(Object key) {
    }

    public interface Listener {
        void onEntryDone(EntryIds id, boolean interrupted);
    }
}
