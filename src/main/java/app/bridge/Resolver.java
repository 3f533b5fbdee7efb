/*
 * Declares a single lookup that maps a name and an ASCII domain to a string.
 */
package app.bridge;

public interface Resolver {
    String resolve(String name, String asciiDomain);
}
