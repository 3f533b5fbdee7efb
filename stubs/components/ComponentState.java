// Stands in for a component's enabled-state record: its controller and key.
package components;

public class ComponentState {
    public Controller controller;
    public Object key;

    public interface Controller {
        void setState(Object key, boolean enabled);
    }
}
