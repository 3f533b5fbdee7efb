/*
 * Watches connectivity through two ConnectivityManager callbacks registered in the constructor.
 * One matches networks with internet capability and reports a return to connectivity. The other
 * matches VPN-transport networks, sets SecurityManager.isNetworkIsolated and notifies a VPN
 * listener. Listeners are installed afterwards with setListener and setVpnListener.
 * isNetworkAvailable instead polls the active network directly, and release drops both listeners
 * and unregisters both callbacks.
 */
package com.jalneno.app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log

class NetworkMonitor(context: Context) {

    private var onNetworkRestored: (() -> Unit)? = null
    private var onVpnDetected:    (() -> Unit)? = null
    /**
     * Edge flag, so onNetworkRestored fires only on a false-to-true change; it starts false, so
     * the first onAvailable after registration also counts as a restore.
     */
    private var isConnected = false

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (!isConnected) {
                isConnected = true
                onNetworkRestored?.invoke()
            }
        }
        override fun onLost(network: Network) {
            // Cleared when any matching network is lost, so the next onAvailable, even while
            // another network is still up, invokes the listener again.
            isConnected = false
        }
    }

    // VPN Transport detection
    private val vpnCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // The request matches only VPN transport, so any matching network sets the flag;
            // nothing in this class ever sets it back to false.
            SecurityManager.isNetworkIsolated = true
            onVpnDetected?.invoke()
        }
        // Fires on every capability update as well, so the VPN listener can be invoked many times
        // for the same network.
        override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                SecurityManager.isNetworkIsolated = true
                onVpnDetected?.invoke()
            }
        }
    }

    init {
        try {
            // A registration failure is logged and swallowed, so construction still succeeds with
            // that callback inactive.
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build(),
                networkCallback
            )
        } catch (e: Exception) { Log.e("NetworkMonitor", "Failed to register network callback", e) }

        try {
            // Removing NOT_VPN is needed because a default NetworkRequest includes it, which would
            // exclude every VPN network.
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                    .build(),
                vpnCallback
            )
        } catch (e: Exception) { Log.e("NetworkMonitor", "Failed to register VPN callback", e) }
    }

    fun isNetworkAvailable(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val caps    = connectivityManager.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun setListener(listener: () -> Unit) {
        onNetworkRestored = listener
    }

    fun setVpnListener(listener: () -> Unit) {
        onVpnDetected = listener
    }

    fun release() {
        onNetworkRestored = null
        onVpnDetected     = null
        // Each unregister is guarded on its own, so a failure for one, such as a callback whose
        // registration failed in init, does not skip the other.
        try { connectivityManager.unregisterNetworkCallback(networkCallback) } catch (_: Exception) {}
        try { connectivityManager.unregisterNetworkCallback(vpnCallback)     } catch (_: Exception) {}
    }
}
