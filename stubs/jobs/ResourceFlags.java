// Stands in for the state flags of a releasable resource.
package jobs;

public class ResourceFlags {
    public boolean closed;
    public boolean released;
}
