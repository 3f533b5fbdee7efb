// Stands in for RxJava's FlowableOnSubscribe (RxJava is not on the class path).
package rx;

public interface OnSubscribe {
    void subscribe(Emitter emitter);
}
