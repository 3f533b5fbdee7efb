// Stands in for appcompat's action menu presenter under this name.
package widget;

import menu.MenuModel;
import menu.PresenterCallback;

public class ActionPresenter {
    public PresenterCallback callback;
    public MenuModel menu;
}
