// Stands in for the transport backend's response (status, redirect URL, next-request delay).
package backend;

import java.net.URL;

public final class BackendResponse {
    public BackendResponse(int status, URL redirect, long nextRequestMillis) {
    }
}
