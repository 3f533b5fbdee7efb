// Stands in for a media3 codec callback's private flush bookkeeping (lock, pending count, shut-down flag).
package androidx.media3.exoplayer.mediacodec;

public class g_2 {
    public final Object a = new Object();
    public int l;
    public boolean m;

    public void a() {
    }

    public void b(Exception e) {
    }
}
