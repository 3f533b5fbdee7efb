// Stands in for a data store (not served): its data flow and update.
package store;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface ValueStore {
    Flow getData();

    Object update(Function2 transform, Continuation continuation);
}
