// Stands in for the transport backend's response-body parser (not on the class path).
package responses;

import java.io.Reader;

public class ResponseParser {
    public long nextRequestMillis;

    public static ResponseParser parse(Reader reader) {
        return new ResponseParser();
    }
}
