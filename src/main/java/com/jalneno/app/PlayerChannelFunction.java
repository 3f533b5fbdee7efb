package com.jalneno.app;

import com.jalneno.app.model.LiveChannel;

/**
 * Adapts a one-argument function call to the channel carousel loader, fixing the flag and activity
 * at construction.
 */
public final class PlayerChannelFunction implements kotlin.jvm.functions.Function1 {
    public final PlayerActivity activity;
    public final boolean flag;

    public PlayerChannelFunction(PlayerActivity activity, boolean flag) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the caller passes anything other than a
        // LiveChannel.
        return PlayerActivity.onCarouselItemClick(this.flag, this.activity, (LiveChannel) obj);
    }
}
