// Stands in for a value-handler callback interface (no member is called).
package handlers;

public interface ValueHandler {
}
