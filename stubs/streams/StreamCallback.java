// Stands in for a stream consumer callback.
package streams;

public interface StreamCallback {
    void accept(Object value);
}
