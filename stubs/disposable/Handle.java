// Stands in for a reactive library's disposable handle (not on the class path).
package disposable;

public interface Handle {
}
