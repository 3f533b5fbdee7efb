/*
 * Forwards a click to one of three static PlayerActivity methods, chosen by the type given at
 * construction, passing the activity and the clicked view.
 */
package com.jalneno.app;

import android.view.View;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int type;
    public final PlayerActivity activity;

    public PlayerControlClickListener(PlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                PlayerActivity.onStatsOptionClick(activity, view);
                return;
            case 1:
                PlayerActivity.onScreenModeOptionClick(activity, view);
                return;
            // Type 2 and any value besides 0 and 1 close the options.
            default:
                PlayerActivity.onCloseOptionsClick(activity, view);
                return;
        }
    }
}
