package com.jalneno.app.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.util.Base64
import android.util.Log
import java.io.File
import java.net.NetworkInterface
import java.security.MessageDigest

object SecurityManager {
    
    // Once set, all further network traffic is blocked
    @Volatile
    var isNetworkIsolated = false

    /**
     * Network security checker.
     * Verifies VPN and Proxy status and blocks traffic if either is active.
     */
    fun ensureSecureNetwork(context: Context? = null) {
        // 1. Check Proxy
        val proxyActive = context?.let { isProxyEnabled(it) } ?: false

        // 2. Check VPN
        val vpnActive = isVpnActive(context)

        // The flag is sticky. Once set, every later call throws even if the VPN or proxy has gone,
        // and only a process restart clears it.
        if (isNetworkIsolated || vpnActive || proxyActive) {
            isNetworkIsolated = true
            throw SecurityException("Network traffic blocked instantly due to security isolation policy.")
        }
    }

    // ─── Malicious Package Scanner ──────────────────────────────────────────
    /**
     * Returns the known proxy/analysis tools that are installed on the device.
     */
    fun getMaliciousPackages(context: Context): List<String> {
        val suspicious = listOf(
            "com.guoshi.httpcanary",          // HTTP Canary
            "com.guoshi.httpcanary.premium",  // HTTP Canary Premium
            "com.huluwa.supercanary",         // Super Canary
            "app.greyshirts.sslcapture",      // SSLCapture
            "com.minhui.networkcapture",      // Network Capture (minhui)
            "com.minhui.networkcapture.pro",  // Network Capture Pro
            "com.emanuelef.remote_terminal.fdroid", // PCAPdroid
            "com.emanuelef.remote_terminal",  // PCAPdroid Standard
            "com.evolved.automator",
            "com.adguard.android",            // AdGuard
            "com.adguard.android.content_blocker", // AdGuard Content Blocker
            "com.httptoolkit.android",        // HTTP Toolkit
            "jp.co.taosoftware.android.packetcapture" // Packet Capture
        )
        
        val pm = context.packageManager
        val detected = mutableListOf<String>()
        
        // getPackageInfo throws when the package is absent, so reaching add means it is installed.
        // From API 30 on, package visibility rules can also hide installed packages.
        for (pkg in suspicious) {
            try {
                pm.getPackageInfo(pkg, 0)
                detected.add(pkg)
            } catch (e: Exception) {
                // Not found
            }
        }
        return detected
    }

    fun getVpnPackageName(context: Context): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm != null) {
            // Unlike isVpnActive, this does not check interface names and returns a fixed label
            // rather than a package name.
            cm.allNetworks?.forEach { network ->
                val cap = cm.getNetworkCapabilities(network)
                if (cap?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                    // Only a generic detection string is returned, not the package name
                    return "Active VPN Detected"
                }
            }
        }
        return null
    }

    // ─── Anti-Tamper: App Signing Verification ────────────────────────────────
    /** Base64 SHA-256 of the release signing certificate */
    private const val EXPECTED_SIGNATURE_SHA256 = "ofedUUca+v0staY83lGnbXt/1bRwTJbqbrXJden+h44="

    /**
     * Verifies the app's signature against the expected hash.
     * Returns true if valid, false if modified or signed with different key.
     */
    fun verifyAppSignature(context: Context): Boolean {
        return try {
            val pm = context.packageManager
            // A failure while reading package info is caught below and reported as an invalid
            // signature.
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                // From API 28 only the current signers are checked, so a rotated-out key's hash
                // would no longer match.
                packageInfo.signingInfo?.apkContentsSigners ?: emptyArray()
            } else {
                @Suppress("DEPRECATION")
                val packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                packageInfo.signatures ?: emptyArray()
            }

            // Any one matching signer is enough. An empty signer array returns false.
            for (sig in signatures) {
                val md = MessageDigest.getInstance("SHA-256")
                md.update(sig.toByteArray())
                val sha256 = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                // Base64.DEFAULT appends a newline, so the trim is required for the comparison to
                // ever match.
                if (sha256.trim() == EXPECTED_SIGNATURE_SHA256) return true
            }
            false
        } catch (e: Exception) {
            Log.e("SecurityManager", "Signature Verification Error", e)
            false
        }
    }

    /**
     * Checks if a proxy is configured through the system properties
     */
    fun isProxyEnabled(context: Context): Boolean {
        // This only sees JVM system properties. A proxy set in Wi-Fi settings is not necessarily
        // reflected here.
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")
        return !host.isNullOrEmpty() && !port.isNullOrEmpty()
    }

    /**
     * Checks for an active VPN connection via the connectivity manager and the network interfaces.
     */
    fun isVpnActive(context: Context? = null): Boolean {
        // 1. Android Connectivity Manager
        if (context != null) {
            try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (cm != null) {
                    // Active network check
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // activeNetwork needs API 23. A null result from it makes this check fall
                        // through to the all-networks scan.
                        val cap = cm.getNetworkCapabilities(cm.activeNetwork)
                        if (cap?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) return true
                    }

                    // Check all networks
                    try {
                        cm.allNetworks.forEach { network ->
                            val cap = cm.getNetworkCapabilities(network)
                            if (cap?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                                return true
                            }
                        }
                    } catch (ignored: Exception) {}
                }
            } catch (ignored: Exception) {}
        }

        // 2. Network Interface Inspection
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            if (interfaces != null) {
                while (interfaces.hasMoreElements()) {
                    val netInterface = interfaces.nextElement()
                    // Down interfaces are skipped so that a configured but inactive tunnel does
                    // not count.
                    if (!netInterface.isUp) continue
                    val name = netInterface.name.lowercase()
                    // tun0, tun1, tap0, ppp etc.
                    if ((name.startsWith("tun") || name.startsWith("tap") || name.startsWith("ppp")) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
                    if (name.startsWith("tun") || name.startsWith("tap")) return true
                }
            }
        } catch (ignored: Exception) {}

        // Errors from either source are swallowed and counted as no VPN.
        return false
    }

    // ─── Anti-Tamper: Root Detection ────────────────────────────────────────
    /**
     * Checks if the device is rooted by looking for common 'su' binary paths.
     */
    fun isDeviceRooted(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
        )
        for (path in paths) {
            // This only checks file existence. An unreadable path is treated as absent.
            if (File(path).exists()) return true
        }
        return false
    }

    // ─── Anti-Tamper: Debugger Detection ────────────────────────────────────
    /**
     * Detects if a debugger is attached to the process.
     */
    fun isDebuggerConnected(): Boolean =
        Debug.isDebuggerConnected()

    // ─── Anti-Tamper: ADB Detection ─────────────────────────────────────────
    /**
     * Checks whether ADB (Android Debug Bridge) is enabled in the global settings.
     */
    fun isAdbEnabled(context: Context): Boolean {
        // A missing setting defaults to 0, which reads as disabled.
        return Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0
    }
}
