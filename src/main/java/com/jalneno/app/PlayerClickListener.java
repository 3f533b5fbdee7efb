/*
 * Lets one View.OnClickListener class serve many controls on the player screen. Each instance is
 * built with the activity and a type code. onClick passes the activity and the clicked view to the
 * static PlayerActivity method for that code. The listener keeps no state besides these two
 * fields, so anything a handler changes lives in the activity it is given. Codes 0 to 28 each have
 * their own case.
 */
package com.jalneno.app;

import android.view.View;

// Routes view clicks to the PlayerActivity handler selected by type.
public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    /**
     * Set once at construction, it fixes which handler every click on this instance reaches.
     */
    public final int type;

    public PlayerClickListener(PlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A code's meaning rests only on these case labels. Renumbering one means changing every
        // place that builds a PlayerClickListener with that number.
        switch (type) {
            case 0:
                PlayerActivity.onSpeedOptionClick(activity, view);
                return;
            case 1:
                PlayerActivity.onMaintenanceFacebookClick(activity, view);
                return;
            case 2:
                PlayerActivity.onMaintenanceTelegramClick(activity, view);
                return;
            case 3:
                PlayerActivity.onBackClick(activity, view);
                return;
            case 4:
                PlayerActivity.onMoreClick(activity, view);
                return;
            case 5:
                PlayerActivity.onSleepTimerOptionClick(activity, view);
                return;
            case 6:
                PlayerActivity.onSettingsClick(activity, view);
                return;
            case 7:
                PlayerActivity.onPlayPauseClick(activity, view);
                return;
            case 8:
                PlayerActivity.onRewindClick(activity, view);
                return;
            case 9:
                PlayerActivity.onForwardClick(activity, view);
                return;
            case 10:
                PlayerActivity.onPrevClick(activity, view);
                return;
            case 11:
                PlayerActivity.onNextClick(activity, view);
                return;
            case 12:
                PlayerActivity.onLockClick(activity, view);
                return;
            case 13:
                PlayerActivity.onBackupStreamClick(activity, view);
                return;
            case 14:
                PlayerActivity.onAspectRatioClick(activity, view);
                return;
            case 15:
                PlayerActivity.onQualityClick(activity, view);
                return;
            case 16:
                PlayerActivity.onSubtitlesOptionClick(activity, view);
                return;
            case 17:
                PlayerActivity.onMiniBrowserClick(activity, view);
                return;
            case 18:
                PlayerActivity.onNumPadClick(activity, view);
                return;
            case 19:
                PlayerActivity.onFavoritesModeClick(activity, view);
                return;
            case 20:
                PlayerActivity.onQualityOptionClick(activity, view);
                return;
            case 21:
                // Codes 21, 23 and 24 go to three separate auth-overlay methods, so swapping those
                // numbers changes which one runs.
                PlayerActivity.onAuthOverlayClick(activity, view);
                return;
            case 22:
                PlayerActivity.onAudioOptionClick(activity, view);
                return;
            case 23:
                PlayerActivity.onAuthOverlayClick2(activity, view);
                return;
            case 24:
                PlayerActivity.onAuthOverlayClick3(activity, view);
                return;
            case 25:
                PlayerActivity.onNumPadBackClick(activity, view);
                return;
            case 26:
                PlayerActivity.onNumPadOkClick(activity, view);
                return;
            case 27:
                PlayerActivity.onStreamSelectOptionClick(activity, view);
                return;
            case 28:
                PlayerActivity.onNumPadClearClick(activity, view);
                return;
            // Code 29 and any value outside 0 to 28, negatives included, run the error-retry
            // handler, so an unlisted code triggers a retry instead of throwing.
            default:
                PlayerActivity.onErrorRetryClick(activity, view);
                return;
        }
    }
}
