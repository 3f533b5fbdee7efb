// Stands in for VideoSink.Listener under its shrunk method names.
package androidx.media3.exoplayer.video;

public interface A_2 {
    void f();

    void n(VideoSink.VideoSinkException error);

    void p();

    void r();
}
