package com.jalneno.app;

/**
 * Supplies a value on demand; type 0 runs deferred onCreate work and any other type provides the
 * onCreate value.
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
