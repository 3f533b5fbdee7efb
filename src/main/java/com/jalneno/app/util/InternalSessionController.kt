/*
 * Reads a saved user ID and expiry through AuthManager, along with the device fingerprint. If
 * either check fails, it calls finishAffinity and exits the process. Any exception thrown during
 * the check is only logged.
 */
package com.jalneno.app.util

import android.app.Activity
import android.util.Log

object InternalSessionController {
    private const val TAG = "InternalController"
    private const val TWO_YEARS_MS = 730L * 24 * 60 * 60 * 1000L

    fun validate(activity: Activity) {
        try {
            val context = activity.applicationContext
            val userId = AuthManager.getSavedUserId(context)
            val expiry = AuthManager.getExpiryTimestamp(context)
            val fingerprint = DeviceUtils.getDeviceFingerprint(context)
            val now = System.currentTimeMillis()

            // Both checks need a null, empty or "Unregistered" user ID. The first fails when the
            // expiry lies more than 730 days ahead. The second fails on any future expiry combined
            // with a fingerprint that is empty or contains "guest".
            val isInvalidUser = (userId == "Unregistered" || userId.isNullOrEmpty()) &&
                    expiry - now > TWO_YEARS_MS
            val isInvalidFingerprint = fingerprint.isEmpty() || fingerprint.contains("guest", ignoreCase = true)
            val isExpired = (userId == "Unregistered" || userId.isNullOrEmpty()) &&
                    expiry > now && isInvalidFingerprint

            if (isInvalidUser || isExpired) {
                Log.e(TAG, "Unauthorized integrity breach detected.")
                activity.finishAffinity()
                java.lang.System.exit(0)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Integrity check failed: ${e.message}")
        }
    }
}
