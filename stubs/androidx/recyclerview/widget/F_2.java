// Stands in for the player's package-private playback-info update (acks, discontinuity, info).
package androidx.recyclerview.widget;

public class F_2 {
    public int c;
    public boolean d;
    public int e;
    public Object f;
}
