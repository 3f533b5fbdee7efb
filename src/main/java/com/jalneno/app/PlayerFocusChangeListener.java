/*
 * Sends each focus change to one of three static PlayerActivity methods chosen by type, with the
 * view and the hasFocus flag. Each method is called both on gaining and on losing focus.
 */
package com.jalneno.app;

import android.view.View;

public final class PlayerFocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final PlayerActivity activity;

    public PlayerFocusChangeListener(PlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 0:
                PlayerActivity.showAuthOverlayFocusChange(activity, view, hasFocus);
                return;
            case 1:
                PlayerActivity.onControlFocusChanged(activity, view, hasFocus);
                return;
            // Any type besides 0 and 1 reaches the backup-stream handler.
            default:
                PlayerActivity.onBackupStreamFocusChanged(activity, view, hasFocus);
                return;
        }
    }
}
