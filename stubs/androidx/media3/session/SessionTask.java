// Stands in for MediaSessionStub's package-private SessionTask (no member is called).
package androidx.media3.session;

public interface SessionTask {
}
