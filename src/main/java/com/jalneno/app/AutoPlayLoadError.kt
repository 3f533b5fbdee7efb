/*
 * Hides the buffer view, shows the error panel and picks a message from the exception's type or
 * text.
 */
package com.jalneno.app

import android.view.View
import java.security.cert.CertificateException

fun PlayerActivity.showLoadError(e: Exception) {
    binding.v3PlayerBuffer.visibility = View.GONE
    binding.v3PlayerError.llPlayerError.visibility = View.VISIBLE
    
    // Checks run in order, so a SecurityException wins even when its message mentions SSL, and a
    // null message falls through to "Load error: null".
    val msg = when {
        e is SecurityException -> {
            "Security Block: VPN or Proxy detected"
        }
        e is CertificateException -> {
            "SSL Error: Please update Google Play Services"
        }
        e.message?.contains("SSL") == true -> {
            "SSL Error: Please update Google Play Services"
        }
        else -> {
            "Load error: ${e.message}"
        }
    }
    
    binding.v3PlayerError.tvErrorMsg.text = msg
}
