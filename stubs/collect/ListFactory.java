// Stands in for Guava's ImmutableList.of under this name.
package collect;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class ListFactory {
    public static <E> List<E> ofSingle(E element) {
        return ImmutableList.of(element);
    }
}
