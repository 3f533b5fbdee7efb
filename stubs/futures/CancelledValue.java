// Stands in for the marker value a cancelled future holds.
package futures;

public final class CancelledValue {
}
