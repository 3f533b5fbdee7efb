// Stands in for the measurement SDK's remote service interface (not served).
package app.bridge;

public interface RemoteService {
}
