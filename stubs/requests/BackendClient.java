// Stands in for the transport backend client (read timeout and body encoder).
package requests;

import java.io.IOException;
import java.io.Writer;

public class BackendClient {
    public int readTimeoutMs;
    public Encoder dataEncoder;

    public interface Encoder {
        void encode(Object body, Writer writer) throws IOException;
    }
}
