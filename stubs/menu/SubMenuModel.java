// Stands in for appcompat's submenu model under this name.
package menu;

public class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public MenuItemModel item;
}
