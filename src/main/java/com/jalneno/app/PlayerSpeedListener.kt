/*
 * Copies network speed and data usage into the player's top bar on each monitor update, and tints
 * the signal icon when a color is given.
 */
package com.jalneno.app

import android.graphics.Color
import com.jalneno.app.util.NetworkSpeedMonitor

class PlayerSpeedListener(private val activity: PlayerActivity) : NetworkSpeedMonitor.OnSpeedUpdateListener {
    override fun onSpeedUpdated(speedText: String, signalColor: Int, totalUsedMBText: String) {
        // Stops here once the activity is finishing or destroyed, so the views are not written
        // after teardown.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.binding.v3TopBar.tvV3NetSpeed.text = speedText
        activity.binding.v3TopBar.tvV3DataUsed.text = totalUsedMBText
        
        // -1 (Color.WHITE) means no indicator color is given
        if (signalColor != Color.WHITE) {
            activity.binding.v3TopBar.ivV3NetIndicator.setColorFilter(signalColor)
        }
        // The expiry text is rewritten on every update and shows "Expiry: N/A" when no date is
        // cached.
        activity.binding.v3TopBar.tvV3Expiry.text = activity.cachedExpiryDate ?: "Expiry: N/A"
    }
}
