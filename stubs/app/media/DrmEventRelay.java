// Stands in for the holder of a player whose analytics collector receives DRM events.
package app.media;

public class DrmEventRelay {
    public Host host;

    public static class Host {
        public Object analyticsCollector;
    }
}
