package com.jalneno.app;

import android.view.View;

// Routes view clicks to the PlayerActivity handler selected by type.
public final class PlayerClickListener implements View.OnClickListener {
    /**
     * The activity and type are fixed at construction, so one listener instance always dispatches
     * to the same handler.
     */
    public final PlayerActivity activity;
    public final int type;

    public PlayerClickListener(PlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Every case passes the clicked view through unchanged, so handlers can tell apart views
     * sharing one type.
     */
    @Override
    public final void onClick(View view) {
        // Fields are copied into locals once so every branch reads the same pair.
        int type = this.type;
        PlayerActivity activity = this.activity;
        // Types 0 to 28 each map to one handler; any other value, including a negative or an
        // unused number, falls to the error-layout handler.
        switch (type) {
            case 0:
                PlayerActivity.onMoreOptionsItemChosen(activity, view);
                return;
            case 1:
                PlayerActivity.onMaintenanceOverlayClick(activity, view);
                return;
            case 2:
                PlayerActivity.showMaintenanceOverlayClick(activity, view);
                return;
            case 3:
                PlayerActivity.handleSetupUiClick18(activity, view);
                return;
            case 4:
                PlayerActivity.onSetupAction28(activity, view);
                return;
            case 5:
                PlayerActivity.onMoreOptionsClickFirst(activity, view);
                return;
            case 6:
                PlayerActivity.onSetupAction29(activity, view);
                return;
            case 7:
                PlayerActivity.onSetupViewClick(activity, view);
                return;
            case 8:
                PlayerActivity.onSetupAction31(activity, view);
                return;
            case 9:
                PlayerActivity.handleSetupUiClick32(activity, view);
                return;
            case 10:
                PlayerActivity.onSetupAction19(activity, view);
                return;
            case 11:
                PlayerActivity.handleSetupUiClick20(activity, view);
                return;
            case 12:
                PlayerActivity.onSetupAction21(activity, view);
                return;
            case 13:
                PlayerActivity.handleSetupUiClick22(activity, view);
                return;
            case 14:
                PlayerActivity.handleSetupUiClick23(activity, view);
                return;
            case 15:
                PlayerActivity.handleSetupUiClick24(activity, view);
                return;
            case 16:
                PlayerActivity.onMoreOptionsItemTapped(activity, view);
                return;
            case 17:
                PlayerActivity.onSetupUiClick2(activity, view);
                return;
            case 18:
                PlayerActivity.onSetupUiClick(activity, view);
                return;
            case 19:
                PlayerActivity.onSetupAction27(activity, view);
                return;
            case 20:
                PlayerActivity.handleMoreOptionsClick36(activity, view);
                return;
            case 21:
                PlayerActivity.onAuthOverlayClick(activity, view);
                return;
            case 22:
                PlayerActivity.onMoreOptionsItemPressed(activity, view);
                return;
            case 23:
                PlayerActivity.onAuthOverlayClick2(activity, view);
                return;
            case 24:
                PlayerActivity.onAuthOverlayClick3(activity, view);
                return;
            case 25:
                PlayerActivity.onFloatingNumPadClick2(activity, view);
                return;
            case 26:
                PlayerActivity.onFloatingNumPadClick(activity, view);
                return;
            case 27:
                PlayerActivity.onMoreOptionsClickSecond(activity, view);
                return;
            case 28:
                PlayerActivity.onFloatingNumPadClick3(activity, view);
                return;
            // Because default catches every unmatched type, adding a new handler needs a new
            // explicit case, or its clicks land on the error-layout handler.
            default:
                PlayerActivity.onErrorLayoutClick(activity, view);
                return;
        }
    }
}
