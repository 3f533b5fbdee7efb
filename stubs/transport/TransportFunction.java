// Stands in for the transport runtime's retryable send function (no member is called through it).
package transport;

public interface TransportFunction {
}
