// Stands in for a measurement-side listener interface the holder is declared with (no members called).
package app.bridge;

public interface Listener {
}
