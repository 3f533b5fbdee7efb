// Stands in for the transport runtime's PersistedEvent (not on the class path).
package eventstore;

public class PersistedEvent {
    public final long id;
    public final Object context;
    public final Record record;

    public PersistedEvent(long id, Object context, Record record) {
        this.id = id;
        this.context = context;
        this.record = record;
    }

    public interface Record {
        Builder toBuilder();
    }

    public interface Builder {
        Builder addMetadata(String name, String value);

        Record build();
    }
}
