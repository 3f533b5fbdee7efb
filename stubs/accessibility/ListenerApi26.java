// Stands in for AccessibilityNodeProviderCompat's API 26 platform provider (package-private in androidx.core).
package accessibility;

public class ListenerApi26 {
    public ListenerApi26(Object compat) {
    }
}
