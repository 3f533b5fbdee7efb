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
        // Types 0 to 5 each call one handler; every other value, including negatives, clears the
        // cache.
        switch (type) {
            case 0:
                SettingsActivity.toggleAutoStart(activity, view);
                return;
            case 1:
                SettingsActivity.onBackClick(activity, view);
                return;
            case 2:
                SettingsActivity.copyUserId(activity, view);
                return;
            case 3:
                SettingsActivity.toggleKeyVisibility(activity, view);
                return;
            case 4:
                SettingsActivity.copyActivationKey(activity, view);
                return;
            case 5:
                SettingsActivity.openDeviceInfo(activity, view);
                return;
            // A new settings action needs its own case, or its clicks will clear the cache.
            default:
                SettingsActivity.onClearCacheClick(activity, view);
                return;
        }
    }
}
