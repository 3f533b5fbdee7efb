// Stands in for material's dropdown end-icon delegate tracking its popup.
package textfield;

import android.widget.AutoCompleteTextView;

public class PopupTask {
    public AutoCompleteTextView textView;
    public boolean popupShowing;

    public void setChecked(boolean checked) {
    }
}
