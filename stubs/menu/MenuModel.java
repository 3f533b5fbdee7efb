// Stands in for appcompat's menu model under this name (its builder is library-internal).
package menu;

public class MenuModel {
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
    }
}
