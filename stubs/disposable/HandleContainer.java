// Stands in for a reactive library's disposable container (not on the class path).
package disposable;

public class HandleContainer {
    public void attach(Handle handle) {
    }
}
