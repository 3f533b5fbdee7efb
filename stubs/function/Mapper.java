// Stands in for Guava's Function under this name (the adapters' apply(Object) mapping).
package function;

public interface Mapper extends com.google.common.base.Function<Object, Object> {
}
