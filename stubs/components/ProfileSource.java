// Stands in for a profile factory interface.
package components;

public interface ProfileSource {
    Object createProfile();
}
