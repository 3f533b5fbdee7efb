// Stands in for a player-internal event holder that keeps the player (no public counterpart).
package androidx.media3.exoplayer;

public class a_2 {
    public b_2 a;
}
