/*
 * Installs the Play services security provider through ProviderInstaller, at most once per
 * process; the flag is set only after a successful install, so a call that throws leaves the next
 * call to retry.
 */
package com.jalneno.app.util

import android.content.Context
import android.util.Log
import com.google.android.gms.security.ProviderInstaller

/**
 * Installs the security provider once per process.
 */
object SecurityShield {
    private const val TAG = "SecurityShield"
    private var isInitialized = false

    fun initialize(context: Context) {
        if (isInitialized) return
        
        try {
            // Install the security provider
            ProviderInstaller.installIfNeeded(context)
            isInitialized = true
        } catch (e: Exception) {
            // The exception is logged and not rethrown, so callers go on even if the provider
            // could not be installed.
            Log.e(TAG, "Failed to install security provider: ${e.message}")
        }
    }
}
