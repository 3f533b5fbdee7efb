// Stands in for the completion handler that completes a future from a finished job (kind 3).
package app.storage;

public class CompletionHandler {
    public CompletionHandler(int kind, Object completer, Object job) {
    }
}
