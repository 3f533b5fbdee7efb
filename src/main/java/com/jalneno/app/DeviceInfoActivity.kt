/*
 * Shows a screen of device details. Static rows are filled once at creation, and live rows are
 * refreshed every second on the main thread by a runnable that reposts itself. setupRow fills each
 * row's binding and, for copyable rows, wires a tap-to-copy listener that goes through the
 * companion's clipboard helper. onCreate must inflate the binding before any fill runs, and
 * onDestroy removes the runnable to end the loop. Immersive mode is applied again on every resume
 * and whenever the window gains focus.
 */
package com.jalneno.app

import androidx.core.view.WindowCompat
import insets.WindowInsetsHelperApi23
import insets.WindowInsetsHelperApi26
import insets.WindowInsetsHelperApi30
import insets.WindowInsetsHelperApi35
import insets.WindowInsetsHelper
import wrapper.RootViewWrapper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import com.jalneno.app.databinding.ActivityDeviceInfoBinding
import com.jalneno.app.databinding.ItemDeviceInfoRowBinding
import com.jalneno.app.util.AuthManager
import com.jalneno.app.util.DeviceUtils

import androidx.appcompat.app.AppCompatActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DeviceInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeviceInfoBinding
    /**
     * Bound to the main looper, so the runnable always updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run reposts itself 1000 ms later, so the loop only stops when onDestroy removes it.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            try {
                updateLiveStats()
            } catch (e: Exception) {
                Log.e("DeviceInfo", "Update failed", e)
            }
            // This sits outside the try, so a failing update still schedules the next tick.
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * The checks run from the highest SDK down and the first match wins; for example, API 33 falls
     * to the Api30 branch. This reads binding.root, so it needs onCreate to have inflated the
     * binding first.
     */
    private fun applyImmersiveMode() {
        val window = this.window
        // Lets content lay out behind the system bars, so the helper can hide them without the
        // layout reserving space.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsHelper: WindowInsetsHelper =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ->
                    WindowInsetsHelperApi35(
                        window,
                        RootViewWrapper(binding.root),
                        1
                    )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                    WindowInsetsHelperApi30(
                        window,
                        RootViewWrapper(binding.root),
                        1
                    )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                    WindowInsetsHelperApi26(
                        window,
                        RootViewWrapper(binding.root),
                        0
                    )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                    WindowInsetsHelperApi23(
                        window,
                        RootViewWrapper(binding.root),
                        0
                    )
                else ->
                    WindowInsetsHelperApi30(
                        window,
                        RootViewWrapper(binding.root),
                        0
                    )
            }
        insetsHelper.hideSystemBars()
        insetsHelper.setBehavior()
    }

    /**
     * Used for both static and live rows, so live rows are rebuilt every second. A non-copyable
     * row clears the root listener, but the copy icon is only hidden and keeps any listener it
     * already had.
     */
    private fun setupRow(binding: ItemDeviceInfoRowBinding, label: String, value: String, iconRes: Int, copyable: Boolean = false) {
        binding.tvRowLabel.text = label
        binding.tvRowValue.text = value
        binding.ivRowIcon.setImageResource(iconRes)
        
        if (copyable) {
            binding.ivRowCopy.visibility = View.VISIBLE
            // The lambda captures value at this call, so tapping the row or the icon copies the
            // text shown right now.
            val listener = View.OnClickListener { copyDeviceId(this, value, it) }
            binding.root.setOnClickListener(listener)
            binding.ivRowCopy.setOnClickListener(listener)
        } else {
            binding.ivRowCopy.visibility = View.GONE
            binding.root.setOnClickListener(null)
        }
    }

    /**
     * One try covers every row, so if any DeviceUtils call throws, the rows after it are never
     * filled and keep their layout defaults.
     */
    private fun setupStaticInfo() {
        try {
            // The only copyable static row; it copies the masked string exactly as displayed.
            setupRow(binding.rowFingerprint, "Unique Fingerprint", DeviceUtils.getMaskedFingerprint(this), R.drawable.ic_v3_qr_scan, copyable = true)
            setupRow(binding.rowDeviceName, "Device Name", DeviceUtils.getDeviceName(), R.drawable.ic_tv)
            setupRow(binding.rowAndroidVersion, "Android Version", DeviceUtils.getAndroidVersion(), R.drawable.ic_account_circle)
            setupRow(binding.rowApiLevel, "API Level", DeviceUtils.getApiLevel(), R.drawable.ic_v3_key)
            setupRow(binding.rowMacAddress, "MAC Address", DeviceUtils.getMacAddress(), R.drawable.ic_v3_lock)
            setupRow(binding.rowProcessor, "Processor (CPU)", DeviceUtils.getCpuArchitecture(), R.drawable.ic_settings)
            
            // Only the first element of the pair is used here. updateLiveStats shows the second
            // element each second, and storage is split the same way.
            val ram = DeviceUtils.getRamStats(this)
            setupRow(binding.rowTotalRam, "Total RAM", ram.first, R.drawable.ic_v3_speed)
            
            val storage = DeviceUtils.getStorageStats()
            setupRow(binding.rowTotalStorage, "Total Storage", storage.first, R.drawable.ic_folder_open)
            
            setupRow(binding.rowRes, "Resolution", DeviceUtils.getResolution(this), R.drawable.ic_fullscreen)
            setupRow(binding.rowRefreshRate, "Refresh Rate", DeviceUtils.getRefreshRate(this), R.drawable.ic_refresh)
            setupRow(binding.rowDensity, "Screen Density", DeviceUtils.getScreenDensity(this), R.drawable.ic_grid_view)
            setupRow(binding.rowSecurityPatch, "Security Patch", DeviceUtils.getSecurityPatchLevel(), R.drawable.ic_verified)
            setupRow(binding.rowKernel, "Kernel Version", DeviceUtils.getKernelVersion(), R.drawable.ic_v3_key)
            setupRow(binding.rowAppVersion, "App Version", BuildConfig.VERSION_NAME, R.drawable.ic_info)
            // The build type is shown uppercased using the device's default locale.
            setupRow(binding.rowBuildVariant, "Build Variant", BuildConfig.BUILD_TYPE.uppercase(Locale.getDefault()), R.drawable.ic_settings)
        } catch (e: Exception) {
            Log.e("DeviceInfo", "Static info setup failed", e)
        }
    }

    /**
     * A new formatter is built on each one-second tick. The "hh:mm a" pattern gives 12-hour time,
     * for example 02:05 PM.
     */
    private fun updateLiveStats() {
        try {
            val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
            binding.tvClock.text = sdf.format(Date())

            val connType = DeviceUtils.getActiveConnectionType(this)
            setupRow(binding.rowConnType, "Connection Type", connType, R.drawable.ic_link)
            setupRow(binding.rowLinkSpeed, "Link Speed", DeviceUtils.getLinkSpeed(this), R.drawable.ic_refresh)
            setupRow(binding.rowLocalIp, "Local IP Address", DeviceUtils.getLocalIpAddress(), R.drawable.ic_search)
            setupRow(binding.rowWifiStrength, "WiFi Strength", DeviceUtils.getWifiSignalStrength(this), R.drawable.ic_grid_view)
            
            // The match is on exact string literals, so any other connection text, including an
            // empty one, gets the mobile data icon.
            val netIcon = when(connType) {
                "WiFi" -> R.drawable.ic_wifi
                "Ethernet" -> R.drawable.ic_ethernet
                "Disconnected" -> R.drawable.ic_error_outline
                else -> R.drawable.ic_mobile_data
            }
            
            binding.ivNetStatus.setImageResource(netIcon)
            // The tint is red only for the exact "Disconnected" value; every other state is white.
            binding.ivNetStatus.imageTintList = ColorStateList.valueOf(
                getColor(if (connType == "Disconnected") R.color.auth_status_red else R.color.white)
            )

            val ram = DeviceUtils.getRamStats(this)
            setupRow(binding.rowAvailRam, "Available RAM", ram.second, R.drawable.ic_v3_speed)
            
            val storage = DeviceUtils.getStorageStats()
            setupRow(binding.rowAvailStorage, "Available Storage", storage.second, R.drawable.ic_folder_open)
            
            setupRow(binding.rowUptime, "System Up-time", DeviceUtils.getSystemUptime(), R.drawable.ic_v3_timer)
            
            // Derived only from the connection type: any value other than "Disconnected" counts as
            // Operational.
            val serviceStatus = if (connType != "Disconnected") "Operational" else "Offline"
            setupRow(binding.rowServiceStatus, "Service Status", serviceStatus, R.drawable.ic_verified)
            setupRow(binding.rowLastCheck, "Last Check", AuthManager.getLastSyncTime(this), R.drawable.ic_refresh)
        } catch (e: Exception) {
            Log.e("DeviceInfo", "Live update failed", e)
        }
    }

    /**
     * The binding is lateinit, so inflation must come before the fill calls. Live rows are filled
     * directly here so they show values at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = ActivityDeviceInfoBinding.inflate(layoutInflater)
            setContentView(binding.root)

            setupStaticInfo()
            updateLiveStats()
            // Queues the runnable, which refreshes live rows again on the next loop pass and then
            // every 1000 ms after that.
            handler.post(updateRunnable)
        } catch (e: Exception) {
            // Any failure here shows a toast and closes the screen instead of leaving it
            // half-built.
            Log.e("DeviceInfo", "Init failed", e)
            Toast.makeText(this, "Failed to load device info", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onDestroy() {
        // Without this, the self-reposting runnable would keep running and keep the activity
        // referenced through the handler's queue.
        handler.removeCallbacks(updateRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, not just once in onCreate.
        applyImmersiveMode()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only gaining focus reapplies the mode; losing focus does nothing.
        if (hasFocus) {
            applyImmersiveMode()
        }
    }

    companion object {
        /**
         * Takes the activity explicitly because it lives in the companion. It copies the given
         * text under the clip label "Device ID" and then confirms with a short toast.
         */
        private fun copyDeviceId(activity: DeviceInfoActivity, text: String, view: View) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Device ID", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(activity, "ID Copied to Clipboard", Toast.LENGTH_SHORT).show()
        }
    }
}
