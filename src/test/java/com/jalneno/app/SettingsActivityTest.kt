/*
 * Tests SettingsActivity by writing stored state as a past activation would, starting the activity
 * against a temporary remote-config file, and checking the account, device, auto-start, copy,
 * cache and support controls through the binding. start idles the main looper, so work posted
 * during setup has run before any assertion.
 */
package com.jalneno.app

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.ViewGroup
import com.jalneno.app.databinding.ActivitySettingsBinding
import com.jalneno.app.util.DeviceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds, used to place expiry times relative to now.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    /** What a past activation left in auth_prefs (AuthManager.saveSession); null id = never activated. */
    private fun activated(userId: String?, expiry: Long) {
        // clear() runs first, so no keys from an earlier call remain; with a null id only expiry
        // and last sync time are written.
        app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit().clear().apply {
            if (userId != null) putString("logged_user_id", userId).putString("activation_key", "ABCD1234")
            putLong("expiry_timestamp", expiry).putLong("last_sync_timestamp", System.currentTimeMillis())
        }.commit()
    }

    private fun start(remoteConfig: String = ""): Pair<SettingsActivity, ActivitySettingsBinding> {
        // Each start writes the given text to a fresh temporary properties file and points
        // jalneno.remoteconfig at it; the default empty text gives no support links, and
        // clearConfig removes the property after each test.
        System.setProperty("jalneno.remoteconfig", File.createTempFile("remote", ".properties").apply { writeText(remoteConfig); deleteOnExit() }.path)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to ActivitySettingsBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @After
    fun clearConfig() { System.clearProperty("jalneno.remoteconfig") }

    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun accountCardOfAnActiveActivation() {
        // 3.5 days ahead must read 3 Days, so the remaining count is rounded down.
        activated("Key_ABCD1234", System.currentTimeMillis() + 3 * day + day / 2)
        val b = start().second
        assertEquals("Key_ABCD1234", b.tvUserId.text.toString())
        assertEquals("ABCD1234", b.tvActivationKey.text.toString())
        assertTrue(b.tvActivationKey.transformationMethod is PasswordTransformationMethod)
        assertEquals("Paired", b.tvPairingStatus.text.toString())
        assertEquals("Active", b.tvAccountStatus.text.toString())
        assertEquals("3 Days", b.tvRemainingDays.text.toString())
        // The expiry date is split over two lines.
        assertTrue(b.tvExpiryDate.text.contains("\n"))
    }

    @Test
    fun accountCardBranches() {
        // Never activated, with expiry 0, gives the fallback texts, and Copy ID puts nothing on
        // the clipboard.
        activated(null, 0)
        var b = start().second
        assertEquals(listOf("Unregistered", "Not Paired", "Unknown", "N/A", "N/A"),
            listOf(b.tvUserId, b.tvPairingStatus, b.tvAccountStatus, b.tvExpiryDate, b.tvRemainingDays).map { it.text.toString() })
        b.btnCopyId.performClick()
        assertNull(clip())
        // One day past expiry must read Expired and 0 Days, not a negative count.
        activated("Key_ABCD1234", System.currentTimeMillis() - day)
        b = start().second
        assertEquals("Expired", b.tvAccountStatus.text.toString())
        assertEquals("0 Days", b.tvRemainingDays.text.toString())
    }

    @Test
    fun deviceCardNetworkIconAndClock() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        activated("Key_ABCD1234", System.currentTimeMillis() + day)
        val b = start().second
        assertEquals(DeviceUtils.getDeviceName(), b.tvDeviceName.text.toString())
        // The fingerprint is cut to its first 12 characters followed by an ellipsis.
        assertEquals(DeviceUtils.getMaskedFingerprint(app).take(12) + "...", b.tvFingerprint.text.toString())
        assertEquals(DeviceUtils.getMacAddress(), b.tvMacAddress.text.toString())
        assertEquals(R.drawable.ic_wifi, shadowOf(b.ivNetIcon.drawable).createdFromResId)
        // Clock text is HH:mm, a space, then one word.
        assertTrue(b.tvClock.text.matches(Regex("\\d\\d:\\d\\d \\S+")))
    }

    @Test
    fun autoStartCardTogglesTheStoredSwitch() {
        val b = start().second
        val prefs = app.getSharedPreferences("smart_play_prefs", Context.MODE_PRIVATE)
        assertFalse(b.swAutoStart.isChecked)
        // Clicking the card, not the switch, must toggle both the switch and the stored
        // auto_start_on_boot value.
        b.cardAutoStart.performClick()
        assertTrue(b.swAutoStart.isChecked && prefs.getBoolean("auto_start_on_boot", false))
        b.cardAutoStart.performClick()
        // The default of true means a false result proves false was stored.
        assertFalse(prefs.getBoolean("auto_start_on_boot", true))
    }

    @Test
    fun copyIdAndShowHideCopyKey() {
        activated("Key_ABCD1234", System.currentTimeMillis() + day)
        val b = start().second
        b.btnCopyId.performClick()
        assertEquals("Key_ABCD1234", clip())
        b.btnToggleKey.performClick()
        assertTrue(b.tvActivationKey.transformationMethod is SingleLineTransformationMethod)
        b.btnToggleKey.performClick()
        assertTrue(b.tvActivationKey.transformationMethod is PasswordTransformationMethod)
        b.btnCopyKey.performClick()
        assertEquals("ABCD1234", clip())
    }

    @Test
    fun deviceInfoButtonAndBack() {
        val (activity, b) = start()
        b.btnFullDeviceInfo.performClick()
        assertEquals(DeviceInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        b.btnBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun clearCacheDeletesFilesAndRecomputesSize() {
        // 1572864 bytes is 1.5 × 1048576, shown as 1.5 MB; the file sits in a subfolder, so
        // clearing must reach nested files, after which the label reads 0.0 MB.
        val file = File(app.cacheDir, "sub/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1572864)) }
        val b = start().second
        assertEquals("Clear App Cache (1.5 MB)", b.btnClearCache.text.toString())
        b.btnClearCache.performClick()
        assertFalse(file.exists())
        assertEquals("Clear App Cache (0.0 MB)", b.btnClearCache.text.toString())
    }

    @Test
    fun supportLinksFromRemoteConfigAndAMissingOne() {
        // Only the fb key is configured, so the Telegram button must fall back to a toast.
        val (activity, b) = start("support_fb=https://fb.example/page\n")
        b.btnSocialFb.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://fb.example/page", opened.dataString)
        b.btnSocialTg.performClick()
        assertEquals("Telegram link not available", ShadowToast.getTextOfLatestToast())
    }
}
