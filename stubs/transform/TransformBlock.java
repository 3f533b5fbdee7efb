// Stands in for a data store's update block: hands on to the transform.
package transform;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class TransformBlock implements Function2 {
    private final Function2 transform;

    public TransformBlock(Function2 transform, Continuation continuation) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return transform.invoke(value, continuation);
    }
}
