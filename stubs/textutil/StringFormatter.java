// Stands in for a string-concatenation helper.
package textutil;

public final class StringFormatter {
    public static String concat(String first, String second) {
        return first + second;
    }
}
