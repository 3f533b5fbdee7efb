/*
 * The settings-screen counterpart of PlayerTextClickListener. It passes the stored string, the
 * activity and the clicked view to the static SettingsActivity method the type picks.
 */
package com.jalneno.app;

import android.view.View;

public final class SettingsTextClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Fixed at construction, so every click on this instance passes the same string.
     */
    public final String text;
    public final SettingsActivity activity;

    public SettingsTextClickListener(String text, SettingsActivity activity, int type) {
        this.type = type;
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 opens the Facebook link; every other value opens the Telegram link.
        switch (type) {
            case 0:
                SettingsActivity.openFacebookLink(text, activity, view);
                return;
            default:
                SettingsActivity.openTelegramLink(text, activity, view);
                return;
        }
    }
}
