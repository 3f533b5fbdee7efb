/*
 * Builds a settings screen that shows account, device and network details and offers a few account
 * and app actions. onCreate inflates the view binding and then runs the setup methods in order;
 * every later method reads or writes views through that binding, so binding must be assigned
 * first. Click handling goes through listener objects that call the static handlers in the
 * companion object, passing the activity back in. A main-thread Handler refreshes the clock, and
 * remote config values supply the support links once at startup and again after a successful
 * fetch.
 */
package com.jalneno.app

import androidx.core.view.WindowCompat
import wrapper.RootViewWrapper
import insets.WindowInsetsHelper
import insets.WindowInsetsHelperApi23
import insets.WindowInsetsHelperApi26
import insets.WindowInsetsHelperApi30
import insets.WindowInsetsHelperApi35

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.auth.DispatchingCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalneno.app.databinding.ActivitySettingsBinding
import com.jalneno.app.util.AuthManager
import com.jalneno.app.util.DeviceUtils

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Starts false to match the password masking that loadAccountData puts on the activation key;
     * toggleKeyVisibility flips it and swaps the masking and the icon together.
     */
    private var isKeyVisible = false
    private val handler = Handler(Looper.getMainLooper())
    
    /**
     * Writes the current time, then reposts itself 30 seconds later, so the minute-level clock is
     * at most about 30 seconds behind.
     */
    private val timeRunnable = object : Runnable {
        override fun run() {
            binding.tvClock.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
            handler.postDelayed(this, 30000)
        }
    }

    /**
     * The setup calls below all use binding, so they must stay after the inflate and
     * setContentView lines.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupHeader()
        loadAccountData()
        loadDeviceData()
        setupAutoStart()
        setupActions()
        setupSupportLinks()
        
        // Posts the first tick right away; the runnable then keeps itself going until onDestroy
        // removes it.
        handler.post(timeRunnable)
    }

    /**
     * Removing the callback stops the 30-second loop, which would otherwise keep running and
     * writing to the views of a destroyed activity.
     */
    override fun onDestroy() {
        handler.removeCallbacks(timeRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        applyImmersiveMode()
    }

    /**
     * System bars can come back while the window is out of focus, so immersive mode is applied
     * again each time focus returns, as well as in onResume.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) applyImmersiveMode()
    }

    private fun applyImmersiveMode() {
        val window = window
        // Lets the content draw behind the system bars before the helper hides them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val rootWrapper = RootViewWrapper(binding.root)

        // Checks SDK levels from newest to oldest, so the first branch that matches picks the
        // helper; an API 31 device, for example, gets the Api30 helper.
        val windowInsetsHelper: WindowInsetsHelper = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> WindowInsetsHelperApi35(window, rootWrapper, 1)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowInsetsHelperApi30(window, rootWrapper, 1)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowInsetsHelperApi26(window, rootWrapper, 0)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> WindowInsetsHelperApi23(window, rootWrapper, 0)
            else -> WindowInsetsHelperApi30(window, rootWrapper, 0)
        }

        windowInsetsHelper.hideSystemBars()
        windowInsetsHelper.setImmersiveBehavior()
    }

    private fun setupHeader() {
        binding.btnBack.setOnClickListener(SettingsClickListener(this, 1))
        val connType = DeviceUtils.getActiveConnectionType(this)
        // Only the exact strings "WiFi" and "Ethernet" get their own icons; any other value falls
        // back to the mobile data icon. The icon is set once here and not refreshed.
        val netIcon = when (connType) {
            "WiFi" -> R.drawable.ic_wifi
            "Ethernet" -> R.drawable.ic_ethernet
            else -> R.drawable.ic_mobile_data
        }
        binding.ivNetIcon.setImageResource(netIcon)
    }

    private fun loadAccountData() {
        // With no saved ID, the placeholder "Unregistered" stands in for it and drives the "Not
        // Paired" branch below.
        val userId = AuthManager.getSavedUserId(this) ?: "Unregistered"
        binding.tvUserId.text = userId
        // substringAfter returns the whole string when "Key_" is absent, so "Key_ABC" shows "ABC"
        // and "Unregistered" is shown unchanged, masked by the password transformation.
        binding.tvActivationKey.text = userId.substringAfter("Key_")
        binding.tvActivationKey.transformationMethod = PasswordTransformationMethod.getInstance()

        if (userId == "Unregistered" || userId.isEmpty()) {
            binding.tvPairingStatus.text = "Not Paired"
            binding.tvPairingStatus.setTextColor(getColor(R.color.white))
        } else {
            binding.tvPairingStatus.text = "Paired"
            binding.tvPairingStatus.setTextColor(getColor(R.color.auth_status_green))
        }

        // An expiry of 0 or less counts as no expiry and leads to the "Unknown" and "N/A" branch.
        val expiry = AuthManager.getExpiryTimestamp(this)
        if (expiry > 0) {
            binding.tvExpiryDate.text = "${SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(expiry))}\n${SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(expiry))}"
            val diff = expiry - System.currentTimeMillis()
            // toDays truncates, so 36 hours remaining shows "1 Days" and 20 hours shows "0 Days"
            // while the status still reads Active.
            val days = TimeUnit.MILLISECONDS.toDays(diff)
            if (diff > 0) {
                binding.tvAccountStatus.text = "Active"
                binding.tvAccountStatus.setTextColor(getColor(R.color.auth_status_green))
                binding.tvAccountStatus.backgroundTintList = ColorStateList.valueOf(0x2010B981)
                binding.tvRemainingDays.text = "$days Days"
            } else {
                binding.tvAccountStatus.text = "Expired"
                binding.tvAccountStatus.setTextColor(getColor(R.color.auth_status_red))
                binding.tvAccountStatus.backgroundTintList = ColorStateList.valueOf(0x20EF4444)
                binding.tvRemainingDays.text = "0 Days"
            }
        } else {
            binding.tvAccountStatus.text = "Unknown"
            binding.tvExpiryDate.text = "N/A"
            binding.tvRemainingDays.text = "N/A"
        }
    }

    private fun loadDeviceData() {
        binding.tvDeviceName.text = DeviceUtils.getDeviceName()
        // The " ..." suffix is always added, even when the masked fingerprint is 12 characters or
        // fewer.
        binding.tvFingerprint.text = DeviceUtils.getMaskedFingerprint(this).take(12) + "..."
        binding.tvIpAddress.text = DeviceUtils.getLocalIpAddress()
        binding.tvMacAddress.text = DeviceUtils.getMacAddress()
    }

    private fun setupAutoStart() {
        val prefs = getSharedPreferences("smart_play_prefs", MODE_PRIVATE)
        binding.swAutoStart.isChecked = prefs.getBoolean("auto_start_on_boot", false)
        // The preference is saved on every change, even when the overlay permission is still
        // missing and the user is only sent to grant it.
        binding.swAutoStart.setOnCheckedChangeListener { _, isChecked ->
            prefs.edit().putBoolean("auto_start_on_boot", isChecked).apply()
            // The overlay check applies only on Android 10 and above; on older versions, turning
            // the switch on just stores the preference.
            if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "অটো-স্টার্ট সচল করতে অনুগ্রহ করে 'Display over other apps' পারমিশনটি দিন।", Toast.LENGTH_LONG).show()
                    // First tries the overlay settings page for this package, then the general
                    // overlay page; if neither can be opened, the error is only logged.
                    try {
                        startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName)))
                    } catch (e: Exception) {
                        try {
                            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
                        } catch (err: Exception) {
                            Log.e("SettingsActivity", "Overlay permission intent not found", err)
                        }
                    }
                }
            }
        }
        // Toggling the switch in code, as toggleAutoStart does, also fires the checked listener
        // above, so a tap on the card saves the preference too.
        binding.cardAutoStart.setOnClickListener(SettingsClickListener(this, 0))
    }

    private fun setupActions() {
        binding.btnCopyId.setOnClickListener(SettingsClickListener(this, 2))
        binding.btnToggleKey.setOnClickListener(SettingsClickListener(this, 3))
        binding.btnCopyKey.setOnClickListener(SettingsClickListener(this, 4))
        binding.btnFullDeviceInfo.setOnClickListener(SettingsClickListener(this, 5))

        // Auto-calculate and set Cache size in button text
        updateCacheSize()
        binding.btnClearCache.setOnClickListener(SettingsClickListener(this, 6))
    }

    private fun updateCacheSize() {
        val size = getCacheSize()
        binding.btnClearCache.text = "Clear App Cache (" + size + ")"
    }

    /**
     * Adds up internal and external cache bytes; when external storage is unavailable, only the
     * internal cache is counted.
     */
    private fun getCacheSize(): String {
        var size = getDirSize(this.cacheDir)
        getExternalCacheDir()?.let { size += getDirSize(it) }
        return formatSize(size)
    }

    /**
     * Walks the directory recursively and adds up the file lengths. A null or unreadable directory
     * makes listFiles return null, which counts as 0.
     */
    private fun getDirSize(dir: File?): Long {
        var size = 0L
        dir?.listFiles()?.let {
            for (f in it) {
                size += if (f.isFile) f.length() else getDirSize(f)
            }
        }
        return size
    }

    /**
     * Divides by 1024 squared, so 1572864 bytes shows as "1.5 MB" and an empty cache shows as "0.0
     * MB".
     */
    private fun formatSize(size: Long): String {
        return String.format(Locale.getDefault(), "%.1f MB", size / (1024.0 * 1024.0))
    }

    /**
     * Recomputes the size after deleting so the button label reflects what is left.
     */
    private fun clearAppCache() {
        deleteDir(this.cacheDir)
        getExternalCacheDir()?.let { deleteDir(it) }
        updateCacheSize()
        Toast.makeText(this, "Cache Cleared", Toast.LENGTH_SHORT).show()
    }

    /**
     * Empties subdirectories first so that their delete calls can succeed. Only the contents go;
     * the top-level cache directory itself is kept.
     */
    private fun deleteDir(dir: File?): Boolean {
        dir?.listFiles()?.forEach { if (it.isDirectory) deleteDir(it); it.delete() }
        return true
    }

    private fun setupSupportLinks() {
        val rc = FirebaseRemoteConfig.getInstance()
        val updater = RemoteConfigSupplier(rc, this, 1)
        // Binds links from the values that are active now, before the fetch finishes, so the
        // buttons work right away.
        updater.invoke()
        rc.fetchAndActivate().addOnCompleteListener(DispatchingCallback(updater, 10))
    }

    private fun openUrl(url: String) {
        try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        catch (e: Exception) { Toast.makeText(this, "Unable to open link", Toast.LENGTH_SHORT).show() }
    }

    // Handlers invoked by the listener classes created in this activity
    companion object {
        /**
         * Changing the switch state here triggers the listener set up in setupAutoStart, which
         * saves the preference and may ask for the overlay permission.
         */
        @JvmStatic fun toggleAutoStart(activity: SettingsActivity, view: View) { activity.binding.swAutoStart.toggle() }
        @JvmStatic fun copyUserId(activity: SettingsActivity, view: View) {
            // Returns without copying when no ID is saved, so the "Unregistered" placeholder is
            // never put on the clipboard.
            val userId = AuthManager.getSavedUserId(activity) ?: return
            val cb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cb.setPrimaryClip(ClipData.newPlainText("User ID", userId))
            Toast.makeText(activity, "User ID Copied", Toast.LENGTH_SHORT).show()
        }
        /**
         * Each call flips between the masked view (lock-open icon) and plain single-line text
         * (close icon), starting from masked.
         */
        @JvmStatic fun toggleKeyVisibility(activity: SettingsActivity, view: View) {
            activity.isKeyVisible = !activity.isKeyVisible
            if (activity.isKeyVisible) {
                activity.binding.btnToggleKey.setImageResource(R.drawable.ic_v3_close)
                activity.binding.tvActivationKey.transformationMethod = SingleLineTransformationMethod.getInstance()
            } else {
                activity.binding.btnToggleKey.setImageResource(R.drawable.ic_lock_open)
                activity.binding.tvActivationKey.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        @JvmStatic fun copyActivationKey(activity: SettingsActivity, view: View) {
            val userId = AuthManager.getSavedUserId(activity) ?: return
            // Uses the same substringAfter rule as the displayed key, so the copied text matches
            // what is shown when unmasked.
            val key = userId.substringAfter("Key_")
            val cb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cb.setPrimaryClip(ClipData.newPlainText("Activation Key", key))
            Toast.makeText(activity, "Activation Key Copied", Toast.LENGTH_SHORT).show()
        }
        @JvmStatic fun openDeviceInfo(activity: SettingsActivity, view: View) {
            activity.startActivity(Intent(activity, DeviceInfoActivity::class.java))
        }
        @JvmStatic fun onClearCacheClick(activity: SettingsActivity, view: View) {
            activity.clearAppCache()
        }
        @JvmStatic fun onBackClick(activity: SettingsActivity, view: View) { activity.finish() }

        /**
         * A failed fetch leaves the links that were bound earlier from the previously active
         * values.
         */
        @JvmStatic
        fun onRemoteConfigFetched(activityUpdater: RemoteConfigSupplier, task: Task<Boolean>) {
            if (task.isSuccessful) activityUpdater.invoke()
        }

        @JvmStatic
        fun bindSocialLinks(rc: FirebaseRemoteConfig, activity: SettingsActivity): Any {
            // getString gives an empty string for a key with no value, and the open handlers turn
            // that into a "not available" toast.
            val fb = rc.getString("support_fb")
            val tg = rc.getString("support_tg")
            activity.binding.btnSocialFb.setOnClickListener(SettingsTextClickListener(fb, activity, 0))
            activity.binding.btnSocialTg.setOnClickListener(SettingsTextClickListener(tg, activity, 1))
            return Unit
        }

        /**
         * An empty link shows a toast instead of starting a view intent; openUrl shows its own
         * toast if no app can handle the link.
         */
        @JvmStatic
        fun openFacebookLink(link: String, activity: SettingsActivity, view: View) {
            if (link.isNotEmpty()) activity.openUrl(link)
            else Toast.makeText(activity, "Facebook link not available", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun openTelegramLink(link: String, activity: SettingsActivity, view: View) {
            if (link.isNotEmpty()) activity.openUrl(link)
            else Toast.makeText(activity, "Telegram link not available", Toast.LENGTH_SHORT).show()
        }
    }
}
