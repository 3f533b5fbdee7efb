// Stands in for material's dropdown end-icon delegate.
package textfield;

public class DropdownTask {
    public void setChecked(boolean checked) {
    }
}
