// Stands in for a no-argument block returning a value: a Kotlin () -> Any?.
package functions;

public interface Producer extends kotlin.jvm.functions.Function0<Object> {
}
