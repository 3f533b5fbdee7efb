// Stands in for the transport runtime's SQLiteEventStore.Function (not on the class path).
package eventstore;

public interface StoreFunction {
    Object apply(Object value);
}
