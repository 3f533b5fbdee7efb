/*
 * Carries an ExoPlayer and two lists into a dialog click. It hands the clicked index, the dialog
 * and all three to one of three static PlayerActivity methods, picked by type. Every field is set
 * once in a constructor.
 */
package com.jalneno.app;

import android.content.DialogInterface;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;

public final class ExoPlayerDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ExoPlayer player;
    public final ArrayList labels;
    public final ArrayList overrides;

    public ExoPlayerDialogClickListener(ExoPlayer player, ArrayList labels, ArrayList overrides, int type) {
        this.type = type;
        this.player = player;
        this.labels = labels;
        this.overrides = overrides;
    }

    /**
     * Fixes type at 2, which the switch sends to its default branch, the audio-track handler.
     */
    public ExoPlayerDialogClickListener(ArrayList labels, ExoPlayer player, ArrayList overrides) {
        this.type = 2;
        this.labels = labels;
        this.player = player;
        this.overrides = overrides;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                PlayerActivity.onSubtitleDialogClick(which, dialogInterface, player, labels, overrides);
                return;
            case 1:
                PlayerActivity.onQualityDialogClick(which, dialogInterface, player, labels, overrides);
                return;
            // Type 2 and every value other than 0 and 1 end here.
            default:
                PlayerActivity.onAudioTrackDialogClick(which, dialogInterface, player, labels, overrides);
                return;
        }
    }
}
