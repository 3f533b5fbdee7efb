// Stands in for the transport runtime's upload scheduler (not on the class path).
package scheduling;

import events.EventPayload;

public class UploadScheduler {
    public Object eventStore;
    public WorkScheduler workScheduler;

    public interface WorkScheduler {
        void schedule(EventPayload payload, int attempt, boolean force);
    }
}
