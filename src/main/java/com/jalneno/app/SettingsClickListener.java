package com.jalneno.app;

import android.view.View;

// Routes view clicks to the SettingsActivity handler selected by type.
public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SettingsActivity activity = this.activity;
        // Types 0 to 5 each call the handler of the same number; every other value, including
        // negatives, calls handler 6.
        switch (type) {
            case 0:
                SettingsActivity.handleSettingsClick0(activity, view);
                return;
            case 1:
                SettingsActivity.handleSettingsClick1(activity, view);
                return;
            case 2:
                SettingsActivity.handleSettingsClick2(activity, view);
                return;
            case 3:
                SettingsActivity.handleSettingsClick3(activity, view);
                return;
            case 4:
                SettingsActivity.handleSettingsClick4(activity, view);
                return;
            case 5:
                SettingsActivity.handleSettingsClick5(activity, view);
                return;
            // A new settings action needs its own case, or its clicks will run handler 6.
            default:
                SettingsActivity.handleSettingsClick6(activity, view);
                return;
        }
    }
}
