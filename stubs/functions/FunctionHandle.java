// Stands in for a marker interface of generated function objects (no members called).
package functions;

public interface FunctionHandle {
}
