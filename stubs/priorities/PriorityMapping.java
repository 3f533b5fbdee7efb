// Stands in for the transport runtime's priority mapping (not on the class path).
package priorities;

public final class PriorityMapping {
    public static Object fromValue(int value) {
        return null;
    }
}
