// Stands in for appcompat's menu item hover listener under this name.
package widget;

import menu.MenuItemModel;
import menu.MenuModel;

public interface HoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItemModel item);
}
