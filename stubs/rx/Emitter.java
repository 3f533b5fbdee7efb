// Stands in for RxJava's Emitter (RxJava is not on the class path).
package rx;

public interface Emitter {
}
