// Stands in for the transport backend's request (URL, API key, body).
package requests;

import java.net.URL;

public class BackendRequest {
    public URL url;
    public String apiKey;
    public Object body;
}
