/*
 * Adapts three one-argument callbacks to Kotlin's Function1, casting target and the argument per
 * type and returning the handler's result.
 */
package com.jalneno.app;

import com.jalneno.app.model.LiveChannel;
import com.jalneno.app.model.UpdateConfig;

public final class PlayerFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    /**
     * Typed as Object because any type besides 0 and 1 holds a collection instead of the activity.
     * A type that doesn't fit its target throws ClassCastException on invoke.
     */
    public final Object target;

    public PlayerFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                return PlayerActivity.onUpdateConfigLoaded((PlayerActivity) target, (UpdateConfig) obj);
            case 1:
                return PlayerActivity.onCarouselFavoriteToggled((PlayerActivity) target, (LiveChannel) obj);
            default:
                // Element formatter for a collection's string form; guards against self-reference.
                return obj == ((kotlin.collections.AbstractCollection) target) ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
