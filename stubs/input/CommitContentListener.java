// Stands in for an input-connection commit-content listener interface (no members called).
package input;

public interface CommitContentListener {
}
