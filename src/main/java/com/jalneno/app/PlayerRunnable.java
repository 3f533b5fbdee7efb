/*
 * Wraps one of fourteen tasks as a Runnable so it can be given to anything that takes one. Each
 * instance is tied to a single task by its type, and run calls that task's static method with the
 * stored activity. The same instance can run any number of times, repeating the same call each
 * time.
 */
package com.jalneno.app;

// Runs the PlayerActivity task selected by type.
public final class PlayerRunnable implements Runnable {
    public final int type;
    /**
     * Held as a strong reference, so an instance still waiting to run keeps the activity
     * reachable.
     */
    public final PlayerActivity activity;

    public PlayerRunnable(PlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Types 0 to 12 map to named activity tasks; any other value runs the progress tick.
        switch (type) {
            case 0:
                PlayerActivity.runHideCarousel(activity);
                return;
            case 1:
                PlayerActivity.onMaintenanceOverlayHidden(activity);
                return;
            case 2:
                PlayerActivity.onClockTick(activity);
                return;
            case 3:
                PlayerActivity.showVpnAlert(activity);
                return;
            case 4:
                PlayerActivity.hideVolumeIndicator(activity);
                return;
            case 5:
                PlayerActivity.reloadIfNoChannels(activity);
                return;
            case 6:
                PlayerActivity.handleOnCreateAction16(activity);
                return;
            case 7:
                PlayerActivity.onHideControlsTimer(activity);
                return;
            case 8:
                PlayerActivity.runCarouselHideTimer(activity);
                return;
            case 9:
                PlayerActivity.hideInfoCard(activity);
                return;
            case 10:
                PlayerActivity.onInfoCardFadedOut(activity);
                return;
            case 11:
                PlayerActivity.onSleepTimerExpired(activity);
                return;
            case 12:
                PlayerActivity.onCreateDeferredAction(activity);
                return;
            // Unmatched types, including mistyped ones, always run the progress tick rather than
            // failing.
            default:
                // The only branch that calls a class other than PlayerActivity; it passes the
                // activity to PlayerProgressUpdater.
                PlayerProgressUpdater.update(activity);
                return;
        }
    }
}
