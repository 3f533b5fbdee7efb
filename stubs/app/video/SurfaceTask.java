// Stands in for the task run inside a surface sync.
package app.video;

public class SurfaceTask {
    public void run() {
    }
}
