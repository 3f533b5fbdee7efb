package com.jalneno.app;

import com.jalneno.app.model.LiveChannel;

/**
 * The carousel's item-click function: the favorites mode and the activity are fixed at
 * construction.
 */
public final class PlayerChannelFunction implements kotlin.jvm.functions.Function1 {
    public final PlayerActivity activity;
    public final boolean favoritesMode;

    public PlayerChannelFunction(PlayerActivity activity, boolean favoritesMode) {
        this.favoritesMode = favoritesMode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the caller passes anything other than a
        // LiveChannel.
        return PlayerActivity.onCarouselItemClick(this.favoritesMode, this.activity, (LiveChannel) obj);
    }
}
