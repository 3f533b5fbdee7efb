// Stands in for appcompat's menu item model under this name.
package menu;

public class MenuItemModel {
}
