// Stands in for a service-side task runner.
package components;

public class ServiceTask {
    public static void execute(ServiceTask task) {
    }
}
