// Stands in for a rate limiter with a minimum interval in milliseconds.
package loaders;

public class RateLimiter {
    public RateLimiter(long intervalMs) {
    }
}
