/*
 * Resolver whose resolve returns null for every address and name.
 */
package app.bridge;

public final class NullResolver implements Resolver {

  public static final NullResolver INSTANCE = new NullResolver();

  @Override
  public final String resolve(String address, String name) {
    return null;
  }
}
