package com.jalneno.app;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

/**
 * Position is the index this entry was built for; in the speed branch it indexes the speed array.
 */
public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;

    public PlaybackSpeedClickListener(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        int position = this.position;
        switch (type) {
            case 0:
                PlayerActivity.showFloatingNumPadClick((PlayerActivity) target, position, view);
                return;
            // Any type other than 0 expects the speed options holder as target; a different object
            // throws ClassCastException.
            default:
                h1.l_2 speedOptions = (h1.l_2) target;
                int currentIndex = speedOptions.c;
                PlayerControlView playerControlView = speedOptions.d;
                // Only change the speed when a different entry was picked.
                if (position != currentIndex) {
                    // Position must be within the speed array, or this throws
                    // ArrayIndexOutOfBoundsException.
                    playerControlView.setPlaybackSpeed(speedOptions.b[position]);
                }
                // The settings window is closed whether or not the speed changed.
                playerControlView.settingsWindow.dismiss();
                return;
        }
    }
}
