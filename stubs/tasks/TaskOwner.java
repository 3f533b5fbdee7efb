// Stands in for the owner of a controller with a dispatch handler.
package tasks;

import android.os.Handler;

public class TaskOwner {
    public Controller controller;

    public static class Controller {
        public Handler dispatcher;
    }
}
