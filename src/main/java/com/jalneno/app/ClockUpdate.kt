/*
 * Writes the top-bar clock text unless the activity is finishing or destroyed.
 */
package com.jalneno.app

internal fun PlayerActivity.updateClockText(time: String) {
    if (isFinishing || isDestroyed) return
    binding.v3TopBar.tvV3Clock.text = time
}
