/*
 * Starts DeviceInfoActivity and reads its rows through the binding: fixed rows against
 * DeviceUtils, live rows that must refresh after one second of main-looper time, and copying from
 * the fingerprint row. Expected values come from the same DeviceUtils and AuthManager getters the
 * screen uses, so the tests check wiring and refresh rather than the getters' output.
 */
package com.jalneno.app

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.jalneno.app.databinding.ActivityDeviceInfoBinding
import com.jalneno.app.util.AuthManager
import com.jalneno.app.util.DeviceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeviceInfoActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup runs create, start and resume; the binding is then bound to the content view's first
     * child, the root the activity set, instead of inflating a second copy.
     */
    private fun start(): ActivityDeviceInfoBinding {
        val activity = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get()
        return ActivityDeviceInfoBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun staticRows() {
        val b = start()
        // Texts are mapped to String because TextView text is a CharSequence and would not equal
        // the expected Strings.
        assertEquals(listOf("Unique Fingerprint", DeviceUtils.getMaskedFingerprint(app)), listOf(b.rowFingerprint.tvRowLabel.text, b.rowFingerprint.tvRowValue.text).map { it.toString() })
        assertEquals(DeviceUtils.getRamStats(app).first, b.rowTotalRam.tvRowValue.text.toString())
        assertEquals(DeviceUtils.getStorageStats().first, b.rowTotalStorage.tvRowValue.text.toString())
        assertEquals(DeviceUtils.getKernelVersion(), b.rowKernel.tvRowValue.text.toString())
        // the last row: every getter before it returned
        assertEquals(listOf("Build Variant", "RELEASE"), listOf(b.rowBuildVariant.tvRowLabel.text, b.rowBuildVariant.tvRowValue.text).map { it.toString() })
        // The device name row has no copy icon, unlike the fingerprint row below.
        assertEquals(View.GONE, b.rowDeviceName.ivRowCopy.visibility)
    }

    @Test
    fun liveRowsAndNetworkIconRefreshEachSecond() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets a WiFi transport before start, so the first refresh reports WiFi
        // with the WiFi icon.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val b = start()
        assertEquals("WiFi", b.rowConnType.tvRowValue.text.toString())
        assertEquals(R.drawable.ic_wifi, shadowOf(b.ivNetStatus.drawable).createdFromResId)
        // Nothing has stored last_sync_timestamp yet, so the row reads Never.
        assertEquals("Never", b.rowLastCheck.tvRowValue.text.toString())
        // Both inputs change before the clock moves: no active network and a stored sync time. The
        // one-second idle runs the next refresh, which must pick up both.
        shadowOf(cm).setActiveNetworkInfo(null)
        app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit().putLong("last_sync_timestamp", 1L).commit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Disconnected", b.rowConnType.tvRowValue.text.toString())
        assertEquals("Offline", b.rowServiceStatus.tvRowValue.text.toString())
        assertEquals(R.drawable.ic_error_outline, shadowOf(b.ivNetStatus.drawable).createdFromResId)
        assertEquals(AuthManager.getLastSyncTime(app), b.rowLastCheck.tvRowValue.text.toString())
    }

    @Test
    fun fingerprintRowCopiesToClipboard() {
        val b = start()
        // The click goes to the row root, not its icon.
        b.rowFingerprint.root.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(DeviceUtils.getMaskedFingerprint(app), clip.getItemAt(0).text.toString())
    }
}
