// Stands in for a reference to WorkManager's Processor as its start-work runnable holds it.
package app.core;

import app.storage.CacheTask;

public class RemoverRef {
    public Remover remover;

    public interface Remover {
        void handle(CacheTask task, TaskParams params);
    }
}
