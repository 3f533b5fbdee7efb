/*
 * On click, passes the string given at construction, the activity and the view to the static
 * PlayerActivity link method for the type.
 */
package com.jalneno.app;

import android.view.View;

public final class PlayerTextClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Not checked here, so a null string reaches the handler as is.
     */
    public final String text;
    public final PlayerActivity activity;

    public PlayerTextClickListener(String text, PlayerActivity activity, int type) {
        this.type = type;
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 opens the Facebook link; every other value opens the Telegram link.
        switch (type) {
            case 0:
                PlayerActivity.openFacebookLink(text, activity, view);
                return;
            default:
                PlayerActivity.openTelegramLink(text, activity, view);
                return;
        }
    }
}
