// Stands in for a media3 value that CastPlayer hands its listeners (no public counterpart known).
package androidx.media3.common;

public class S_2 {
}
