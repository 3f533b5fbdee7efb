// Stands in for a stream predicate callback.
package streams;

public interface StreamHandler {
    boolean c(Object value);
}
