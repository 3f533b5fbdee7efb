// Stands in for appcompat's cascading menu popup (package-private there).
package menu;

import android.os.Handler;

import java.util.ArrayList;

public class CascadingPopup {
    public Handler handler;
    public ArrayList shownMenus;
}
