// Stands in for a job handle that runs a handler when it completes.
package async;

public interface WorkHandle {
    Object onCompletion(Object handler);
}
