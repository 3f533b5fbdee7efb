// Stands in for AccessibilityNodeProviderCompat's pre-API-26 platform provider (package-private in androidx.core).
package accessibility;

public class ListenerLegacy {
    public ListenerLegacy(Object compat) {
    }
}
