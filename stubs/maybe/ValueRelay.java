// Stands in for a reactive library's single-value relay (not on the class path).
package maybe;

public class ValueRelay {
    public Object downstream;
}
