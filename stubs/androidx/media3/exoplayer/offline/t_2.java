// Stands in for a media3 download-side runnable target.
package androidx.media3.exoplayer.offline;

public class t_2 {
    public void a() {
    }
}
