// Stands in for the sink a response is written to.
package stream;

public class ResponseSink {
}
