package com.jalneno.app;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Puts the sync overlay back at once, as SyncAnimationEndListener does after its fade; run when a
 * new sync animation replaces one still running.
 */
public final class SyncOverlayReset {
    private SyncOverlayReset() {}

    public static void reset(ConstraintLayout overlay, ObjectAnimator alphaAnimator, ImageView logo) {
        overlay.setVisibility(View.GONE);
        alphaAnimator.cancel();
        logo.clearAnimation();
        logo.setScaleX(1f);
        logo.setScaleY(1f);
        logo.setAlpha(1f);
        logo.setLayerType(View.LAYER_TYPE_NONE, null);
        overlay.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
