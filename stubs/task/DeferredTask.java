// Stands in for the cascading menu's delayed submenu-open task (library-internal).
package task;

import menu.MenuItemModel;
import menu.MenuModel;
import menu.ShownMenu;

public class DeferredTask implements Runnable {
    public DeferredTask(Object owner, ShownMenu next, MenuItemModel item, MenuModel menu, int kind) {
    }

    @Override
    public void run() {
    }
}
