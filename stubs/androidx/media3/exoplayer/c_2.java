// Stands in for the player's package-private internal message delivery (no public counterpart).
package androidx.media3.exoplayer;

public class c_2 {
    public static void d(PlayerMessage message) throws ExoPlaybackException {
    }
}
