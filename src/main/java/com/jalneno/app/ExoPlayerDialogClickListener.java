package com.jalneno.app;

import android.content.DialogInterface;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;

/**
 * The same two lists and player serve the subtitle, quality and audio dialogs; only the type picks
 * which handler reads them.
 */
public final class ExoPlayerDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ExoPlayer player;
    public final ArrayList primaryList;
    public final ArrayList secondaryList;

    public ExoPlayerDialogClickListener(ExoPlayer player, ArrayList primaryList, ArrayList secondaryList, int type) {
        this.type = type;
        this.player = player;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    /**
     * This constructor always sets type 2, so it builds the audio-track listener.
     */
    public ExoPlayerDialogClickListener(ArrayList primaryList, ExoPlayer player, ArrayList secondaryList) {
        this.type = 2;
        this.primaryList = primaryList;
        this.player = player;
        this.secondaryList = secondaryList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Type 0 is subtitles, 1 is quality, and every other value, including the 2 set above, is
        // audio tracks.
        switch (type) {
            case 0:
                // The chosen index is passed first, ahead of the dialog, unlike the other dialog
                // listeners.
                PlayerActivity.onSubtitleDialogClick(which, dialogInterface, player, primaryList, secondaryList);
                return;
            case 1:
                PlayerActivity.onQualityDialogClick(which, dialogInterface, player, primaryList, secondaryList);
                return;
            default:
                PlayerActivity.onAudioTrackDialogClick(which, dialogInterface, player, primaryList, secondaryList);
                return;
        }
    }
}
