/*
 * Gathers device, display, memory, storage and network facts and formats each one as a display
 * string. Many functions return a fallback such as N/A or 0 Mbps when a platform call throws or
 * gives nothing. The functions keep no state, and those taking a Context query system services
 * afresh on every call. getDeviceFingerprint hashes the Android ID together with build fields into
 * a stable SHA-256 hex id, and getMaskedFingerprint exposes only its last four characters.
 */
package com.jalneno.app.util

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Collections
import java.util.regex.Pattern

object DeviceUtils {

    /**
     * Returns Disconnected when there is no active network or it reports no capabilities.
     * Transports are tested in order, so a network that reports both Ethernet and WiFi is labelled
     * Ethernet, and one that reports none of the three is labelled Connected.
     */
    fun getActiveConnectionType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return "Disconnected"
        val capabilities = cm.getNetworkCapabilities(network) ?: return "Disconnected"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
            else -> "Connected"
        }
    }

    fun getAndroidVersion(): String {
        return "Android ${Build.VERSION.RELEASE}"
    }

    fun getApiLevel(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    fun getCpuArchitecture(): String {
        return try {
            // Keeps the platform's preference order, for example "arm64-v8a, armeabi-v7a". An
            // empty array becomes N/A.
            val abis = Build.SUPPORTED_ABIS.joinToString(", ")
            abis.ifEmpty { "N/A" }
        } catch (e: Exception) {
            "N/A"
        }
    }

    /**
     * A null ANDROID_ID becomes "guest" before hashing. The same Android ID and build fields
     * always give the same hash, so the value stays stable across app restarts on one device.
     */
    fun getDeviceFingerprint(context: Context): String {
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: "guest"
        
        // The seven fields are joined with no separator between them, so only the combined string
        // affects the hash.
        val physicalHallmarks = Build.MANUFACTURER + Build.MODEL + 
                                Build.BOARD + Build.HARDWARE + 
                                Build.BRAND + Build.DEVICE + Build.PRODUCT
        
        return hashString("$androidId|$physicalHallmarks")
    }

    /**
     * SHA-256 gives 32 bytes, each printed as two lowercase hex digits, for a 64-character result.
     * If the digest throws, the fallback returns the raw input in lowercase with every
     * non-alphanumeric character removed, so that result has no fixed length.
     */
    private fun hashString(input: String): String {
        return try {
            val bytes = MessageDigest.getInstance("SHA-256")
                .digest(input.toByteArray(Charsets.UTF_8))
            bytes.joinToString(separator = "") { String.format("%02x", it) }
        } catch (e: Exception) {
            Pattern.compile("[^a-zA-Z0-9]").matcher(input).replaceAll("").lowercase()
        }
    }

    fun getDeviceName(): String {
        return "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    fun getKernelVersion(): String {
        return try {
            // A missing property or a thrown security exception both give N/A.
            System.getProperty("os.version") ?: "N/A"
        } catch (e: Exception) {
            "N/A"
        }
    }

    /**
     * Prefers the WiFi link speed from WifiManager. Otherwise it takes the downstream bandwidth
     * estimate and converts kbps to Mbps by integer division, so 45,000 kbps gives 45 Mbps and
     * anything under 1,000 kbps falls through to 0 Mbps. Any exception also gives 0 Mbps.
     */
    fun getLinkSpeed(context: Context): String {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)

            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                // A non-positive link speed means the speed is not known, so the method falls
                // through to the bandwidth estimate.
                if (wifiInfo != null && wifiInfo.linkSpeed > 0) {
                    return "${wifiInfo.linkSpeed} Mbps"
                }
            }

            // Ethernet or fallback link rate calculation
            if (capabilities != null) {
                val speedDown = capabilities.linkDownstreamBandwidthKbps / 1000
                if (speedDown > 0) {
                    return "${speedDown} Mbps"
                }
            }
        } catch (e: Exception) {}
        return "0 Mbps"
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, and IPv6
     * addresses are skipped. When several interfaces are up, that order decides which address is
     * shown.
     */
    fun getLocalIpAddress(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress ?: "N/A"
                    }
                }
            }
        } catch (e: Exception) {}
        return "N/A"
    }

    fun getMacAddress(): String {
        try {
            val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in networkInterfaces) {
                // Only interfaces named wlan0 or eth0 are read, and the first one in list order
                // wins. An interface with no hardware address is skipped.
                if (networkInterface.name.equals("wlan0", ignoreCase = true) || 
                    networkInterface.name.equals("eth0", ignoreCase = true)) {
                    val hardwareAddress = networkInterface.hardwareAddress ?: continue
                    val buf = StringBuilder()
                    for (b in hardwareAddress) {
                        // Each byte prints as two uppercase hex digits followed by a colon. Six
                        // bytes give 18 characters, which become 17 once the trailing colon is
                        // deleted.
                        buf.append(String.format("%02X:", b))
                    }
                    if (buf.isNotEmpty()) {
                        buf.deleteCharAt(buf.length - 1)
                    }
                    return buf.toString()
                }
            }
        } catch (e: Exception) {}
        // Fallback used when no matching interface has an address or enumeration throws.
        return "02:00:00:00:00:00"
    }

    fun getMaskedFingerprint(context: Context): String {
        val fingerprint = getDeviceFingerprint(context)
        // For example, a hash ending in "9f3a" gives "9f3a". A string of four characters or fewer
        // is returned whole.
        return if (fingerprint.length > 4) {
            fingerprint.substring(fingerprint.length - 4)
        } else {
            fingerprint
        }
    }

    fun getRamStats(context: Context): Pair<String, String> {
        val memInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memInfo)

        // Uses binary gigabytes, so 8,589,934,592 bytes formats as 8.0 GB.
        val convertToGb = { bytes: Long ->
            (bytes / (1024.0 * 1024.0 * 1024.0))
        }

        // String.format uses the default locale here, so the decimal separator may appear as a
        // comma.
        val total = String.format("%.1f GB", convertToGb(memInfo.totalMem))
        val free = String.format("%.1f GB", convertToGb(memInfo.availMem))
        return Pair(total, free)
    }

    fun getRefreshRate(context: Context): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val refreshRate = wm.defaultDisplay.refreshRate
        // toInt truncates, so 59.94 Hz is shown as 59 Hz.
        return "${refreshRate.toInt()} Hz"
    }

    fun getResolution(context: Context): String {
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealMetrics measures the full display, including system bar areas, unlike the
        // resources metrics used for density below.
        wm.defaultDisplay.getRealMetrics(metrics)
        return "${metrics.widthPixels} x ${metrics.heightPixels}"
    }

    fun getScreenDensity(context: Context): String {
        val metrics = context.resources.displayMetrics
        val density = metrics.densityDpi
        return "$density DPI"
    }

    fun getSecurityPatchLevel(): String {
        // SECURITY_PATCH exists only from API 23, so older devices report N/A.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Build.VERSION.SECURITY_PATCH
        } else {
            "N/A"
        }
    }

    fun getStorageStats(): Pair<String, String> {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        // availableBlocksLong counts only the blocks usable by apps, so "free" can be less than
        // the blocks that are actually unused.
        val availableBlocks = stat.availableBlocksLong

        val convertToGb = { bytes: Long ->
            (bytes / (1024.0 * 1024.0 * 1024.0))
        }

        val total = String.format("%.1f GB", convertToGb(totalBlocks * blockSize))
        val free = String.format("%.1f GB", convertToGb(availableBlocks * blockSize))
        return Pair(total, free)
    }

    fun getSystemUptime(): String {
        // elapsedRealtime counts from boot, including time in deep sleep. For example, 93,780,000
        // ms gives "1 days 2 hours 3 minutes". Under one day, the days part is left out.
        val ms = SystemClock.elapsedRealtime()
        val days = ms / (1000 * 60 * 60 * 24)
        val hours = (ms / (1000 * 60 * 60)) % 24
        val minutes = (ms / (1000 * 60)) % 60

        return if (days > 0) {
            "$days days $hours hours $minutes minutes"
        } else {
            "$hours hours $minutes minutes"
        }
    }

    fun getWifiSignalStrength(context: Context): String {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)

            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                // An RSSI of zero or above, or a missing info object, shows Detecting... while on
                // WiFi. Non-WiFi networks and exceptions give N/A.
                if (wifiInfo != null && wifiInfo.rssi < 0) {
                    return "${wifiInfo.rssi} dBm"
                }
                return "Detecting..."
            }
        } catch (e: Exception) {}
        return "N/A"
    }

    fun isEmulator(): Boolean {
        // True if any one of the listed fingerprint prefixes or model substrings matches. A build
        // matching none of them counts as real hardware.
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86")
    }
}
