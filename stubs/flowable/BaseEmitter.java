// Stands in for RxJava's FlowableCreate.BaseEmitter (RxJava is not on the class path).
package flowable;

public abstract class BaseEmitter implements rx.Emitter {
}
