// Stands in for Guava's Function under this name (the callbacks' apply(Object) mapping).
package functions;

public interface ValueFunction extends com.google.common.base.Function<Object, Object> {
}
