// Stands in for a resolvable future's base class, whose value field the library keeps package-private.
package futures;

public class FutureBase {
    public volatile Object value;
}
