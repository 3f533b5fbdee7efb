// Stands in for a list comparator (a java.util.Comparator).
package sorting;

import java.util.Comparator;

public interface ItemComparator extends Comparator<Object> {
}
