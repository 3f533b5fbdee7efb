// Stands in for media3-cast's CastPlayer (not served): the listener hand-offs the adapters call.
package androidx.media3.cast;

import androidx.media3.common.J_2;
import androidx.media3.common.Player;
import androidx.media3.common.S_2;
import androidx.media3.common.Timeline;

public class CastPlayer {
    public static void r(S_2 value, Player.Listener listener) {
    }

    public static void n(Timeline timeline, Player.Listener listener) {
    }

    public static void d(J_2 value, Player.Listener listener) {
    }
}
