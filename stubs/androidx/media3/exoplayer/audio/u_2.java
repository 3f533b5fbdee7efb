// Stands in for AudioSink.Listener under its shrunk method names.
package androidx.media3.exoplayer.audio;

public interface u_2 {
    void c(long value);

    void g();

    void h();

    void k(int code, long firstValue, long secondValue);

    void m();

    void q();

    void v();

    void onAudioSinkError(Exception error);

    void onAudioTrackInitialized(AudioSink.AudioTrackConfig config);

    void onAudioTrackReleased(AudioSink.AudioTrackConfig config);

    void onSkipSilenceEnabledChanged(boolean enabled);
}
