// Stands in for appcompat's record of a shown cascading menu (package-private there).
package menu;

public class ShownMenu {
    public MenuModel menu;
}
