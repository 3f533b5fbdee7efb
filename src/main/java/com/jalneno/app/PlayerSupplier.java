package com.jalneno.app;

/**
 * NetworkMonitor's callbacks: type 0 is the VPN callback and any other type the one for a network
 * that came back.
 */
public final class PlayerSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final PlayerActivity activity;

    public PlayerSupplier(PlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return PlayerActivity.runDeferredOnCreate(activity);
            default:
                return PlayerActivity.onNetworkAvailable(activity);
        }
    }
}
