/*
 * Hands a dialog click to one of five static PlayerActivity methods picked by type. It passes the
 * dialog and the index of the chosen item or button. The which value goes through untouched, so
 * each handler reads it in its own terms.
 */
package com.jalneno.app;

import android.content.DialogInterface;

// Routes dialog button clicks to the PlayerActivity handler selected by type.
public final class PlayerDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final PlayerActivity activity;

    public PlayerDialogClickListener(PlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                PlayerActivity.onPlaybackSpeedChosen(activity, dialogInterface, which);
                return;
            case 1:
                PlayerActivity.onExitConfirmed(activity, dialogInterface, which);
                return;
            case 2:
                PlayerActivity.onSleepTimerOptionSelected(activity, dialogInterface, which);
                return;
            case 3:
                PlayerActivity.onSecurityErrorClick(activity, dialogInterface, which);
                return;
            // Values 4 and above, and negatives, all reach confirmSecurityKill. Only codes 0 to 3
            // pick another handler.
            default:
                PlayerActivity.confirmSecurityKill(activity, dialogInterface, which);
                return;
        }
    }
}
