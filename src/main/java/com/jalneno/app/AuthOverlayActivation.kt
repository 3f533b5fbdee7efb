/*
 * Checks an activation key with AuthManager while a spinner shows, then hides the auth overlay and
 * starts playback, or toasts the failure message.
 */
package com.jalneno.app

import android.view.View
import android.widget.Toast
import com.jalneno.app.util.AuthManager

internal suspend fun activateAuthOverlay(activity: PlayerActivity, key: String) {
    with(activity) {
        binding.authOverlay.pbAuthLoading.visibility = View.VISIBLE
        val status = AuthManager.activateWithKey(this, key)
        // The spinner is hidden before branching, so it clears whether or not the key is valid.
        binding.authOverlay.pbAuthLoading.visibility = View.GONE

        if (status.isValid) {
            Toast.makeText(this, "TV Activated!", Toast.LENGTH_SHORT).show()
            binding.authOverlay.llAuthRoot.visibility = View.GONE
            loadAndAutoPlay()
        } else {
            Toast.makeText(this, status.message, Toast.LENGTH_LONG).show()
        }
    }
}
