package com.jalneno.app;

import androidx.media3.common.C;
import androidx.media3.common.Player;

import com.jalneno.app.databinding.LayoutV3BottomBarBinding;

import java.util.Locale;

/**
 * The progress tick that setupPlayer starts: seek bar (in seconds) and times once a second, for
 * as long as the activity lives.
 */
public final class PlayerProgressUpdater {
    private PlayerProgressUpdater() {}

    public static void update(PlayerActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        LayoutV3BottomBarBinding bar = activity.getBinding().v3BottomBar;
        Player player = activity.getBinding().playerView.getPlayer();
        if (player != null) {
            long duration = player.getDuration();
            long position = player.getCurrentPosition();
            // A live stream has no duration, so its bar stays disabled.
            boolean seekable = duration != C.TIME_UNSET && duration > 0;
            bar.v3Seekbar.setEnabled(seekable);
            if (seekable) {
                bar.v3Seekbar.setMax((int) (duration / 1000));
                bar.v3Seekbar.setProgress((int) (position / 1000));
            }
            bar.tvV3CurrentTime.setText(format(position));
            bar.tvV3Duration.setText(seekable ? format(duration) : "LIVE");
        }
        // A view's queue runs nothing once the view is detached, so the tick ends with the screen.
        bar.v3Seekbar.postDelayed(new PlayerRunnable(activity, 13), 1000);
    }

    private static String format(long ms) {
        long s = Math.max(0, ms / 1000);
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
