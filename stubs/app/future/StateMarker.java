// Stands in for a future's terminal-state marker.
package app.future;

public class StateMarker {
}
