package com.jalneno.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.jalneno.app.util.PlayerManager

/**
 * Restores the player volume and fades out the sync overlay when the sync animation ends.
 */
class SyncAnimationEndListener(
    private val activity: PlayerActivity,
    private val overlay: androidx.constraintlayout.widget.ConstraintLayout,
    private val alphaAnimator: ObjectAnimator,
    private val logo: android.widget.ImageView
) : AnimatorListenerAdapter() {
    /**
     * Volume is restored before the fade starts, so audio returns while the overlay is still
     * visible.
     */
    override fun onAnimationEnd(animation: Animator) {
        // Restore full player volume once the sync animation has ended
        try { PlayerManager.getPlayer(activity).volume = 1.0f } catch (_: Exception) {}
        
        // Fades the overlay out over 500 ms and resets the views only after the fade has ended.
        val overlayFadeOut = overlay.animate()
            .alpha(0f)
            .setDuration(500)
            .withEndAction { 
                resetOverlayViews(overlay, alphaAnimator, logo)
            }
        overlayFadeOut.start()
    }

    companion object {
        private fun resetOverlayViews(
            overlay: androidx.constraintlayout.widget.ConstraintLayout,
            alphaAnimator: ObjectAnimator,
            logo: android.widget.ImageView
        ) {
            // Reset all views after fade out
            overlay.visibility = View.GONE
            // Stops the looping alpha animation so it cannot keep changing the logo after the
            // overlay is gone.
            alphaAnimator.cancel()
            logo.clearAnimation()
            // Scale and alpha go back to 1 so the logo looks normal the next time the overlay is
            // shown.
            logo.scaleX = 1f; logo.scaleY = 1f; logo.alpha = 1f
            // Drops the hardware layers used during the animation.
            logo.setLayerType(View.LAYER_TYPE_NONE, null)
            overlay.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }
}
