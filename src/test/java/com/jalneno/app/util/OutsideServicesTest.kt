/*
 * Runs TursoManager, AuthManager and AppUpdateManager against a ReplacementServer serving the
 * files under stubs/server/data on a free local port. The endpoints reach the code under test
 * through system properties: serve sets them, stop clears them, and a test may call serve again to
 * restart the server with another key. Update checks go through check and waitFor, which point the
 * update URL at one stub, run the main looper and poll until the listener hears a status or a new
 * dialog appears. Activities come from Robolectric, and the shown dialogs are inspected through
 * ShadowDialog.
 */
package com.jalneno.app.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jalneno.app.R
import java.io.File
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.ReplacementServer

/** The channel worker, the auth worker and the update server, each against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OutsideServicesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Replaced whenever serve runs again, so tests must read the port through base and not keep an
     * old value.
     */
    private lateinit var server: HttpServer
    private lateinit var base: String

    /**
     * Every test starts with the server expecting the default key.
     */
    @Before fun start() = serve(ReplacementServer.DEFAULT_KEY)

    @After fun stop() {
        server.stop(0)
        // Clearing the URLs keeps a later test from inheriting this test's endpoints, including
        // the update URL set by check.
        listOf("jalneno.worker.url", "jalneno.auth.url", "jalneno.update.url").forEach { System.clearProperty(it) }
    }

    private fun serve(key: String) {
        // On the first call no server exists yet; on later calls the running one is stopped before
        // its replacement binds.
        if (::server.isInitialized) server.stop(0)
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = ReplacementServer.start(0, Paths.get("stubs/server/data"), key)
        base = "http://127.0.0.1:${server.address.port}"
        System.setProperty("jalneno.worker.url", "$base/v1/channels")
        System.setProperty("jalneno.auth.url", base)
    }

    @Test fun channelsComeFromTheWorkerDataFile() = runBlocking {
        val channels = TursoManager.fetchChannels(app)
        // the entry without main_url is skipped
        assertEquals(listOf("Loopback News", "Loopback Sports"), channels.map { it.name })
        assertEquals("$base/streams/news.m3u8", channels[0].streamUrl)
        assertEquals("1", channels[0].headers["X-Channel"])
        assertNull(channels[1].logoUrl)
        assertTrue(channels[1].id.isNotEmpty())
    }

    @Test fun wrongWorkerKeyGetsNoChannels() = runBlocking {
        // The restarted server expects a key the app does not send, so the fetch yields an empty
        // list instead of throwing.
        serve("another-key")
        assertTrue(TursoManager.fetchChannels(app).isEmpty())
    }

    @Test fun authWorkerRefusesEverything() = runBlocking {
        val check = AuthManager.verifyAccess(app, "user-1")
        assertFalse(check.isValid)
        assertEquals("This device is not activated.", check.message)
        val activation = AuthManager.activateWithKey(app, "ANY-KEY")
        assertFalse(activation.isValid)
        assertEquals("Invalid Key", activation.message)
        // The refusing server still hands out a six-digit pairing code and accepts violation
        // reports, but no user id or session is stored.
        assertTrue(AuthManager.generatePairingCode(app)!!.matches(Regex("\\d{6}")))
        assertTrue(AuthManager.reportViolation(app, "VPN", "history"))
        assertNull(AuthManager.getSavedUserId(app))
        assertFalse(AuthManager.isLocalSessionValid(app))
    }

    @Test fun authServerErrorIsReported() = runBlocking {
        // A path with no stub makes the auth call fail, which surfaces as the generic server error
        // message.
        System.setProperty("jalneno.auth.url", "$base/missing")
        assertEquals("Authentication server error.", AuthManager.verifyAccess(app, null).message)
    }

    @Test fun updateStatesReachTheListenerAndTheDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        for ((state, title) in listOf("maintenance" to null, "force" to "Mandatory Update",
                "blocked" to "Access Restricted", "optional" to "Update Available")) {
            // Clearing the update prefs each round keeps a cached state from the previous round
            // from deciding this one.
            activity.getSharedPreferences("app_update_prefs", 0).edit().clear().commit()
            val heard = check(activity, state)
            // The latest dialog may be the one dismissed in the previous round, so only a dialog
            // still showing counts.
            val dialog = ShadowDialog.getShownDialogs().lastOrNull()?.takeIf { it.isShowing }
            // Every state except optional reaches the listener; maintenance reaches it without
            // showing a dialog.
            assertEquals(state, state != "optional", heard.isNotEmpty())
            assertEquals(state, title, dialog?.findViewById<TextView>(R.id.tvUpdateTitle)?.text?.toString())
            // Only the optional update may be cancelled by the user.
            if (dialog != null) assertEquals(state, state == "optional", shadowOf(dialog).isCancelable)
            dialog?.dismiss()
        }
    }

    @Test fun cachedForcedUpdateHoldsWhileTheServerFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This first check stores the forced state in the update prefs.
        check(activity, "force")
        ShadowDialog.getLatestDialog().dismiss()
        val heard = mutableListOf<String>()
        System.setProperty("jalneno.update.url", "$base/update/missing")
        // The server now fails, but the stored state still produces FORCE_UPDATE and a showing
        // dialog.
        AppUpdateManager(activity).apply { setUpdateListener { heard += it.currentStatus } }.checkForUpdates()
        assertEquals(listOf("FORCE_UPDATE"), heard)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // the server answers the same: still one dialog and one call
        val prefs = activity.getSharedPreferences("app_update_prefs", 0)
        // Removing the timestamp and then waiting until it is written back shows that the fresh
        // check finished.
        prefs.edit().remove("last_check_timestamp").commit()
        val shown = ShadowDialog.getShownDialogs().size
        val again = check(activity, "force")
        waitFor { prefs.contains("last_check_timestamp") }
        assertEquals(listOf("FORCE_UPDATE"), again)
        // The server repeats the forced state, and exactly one more dialog is shown.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test fun inAppDownloadIsHandedToTheInstaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        check(activity, "optional")
        val dialog = ShadowDialog.getLatestDialog()
        // The click starts the download, and the dialog closes once the installer has been
        // launched.
        dialog.findViewById<View>(R.id.btnInAppUpdate).performClick()
        waitFor { !dialog.isShowing }
        val file = File(activity.externalCacheDir, "ExampleApp_Update.apk")
        assertEquals(File("stubs/server/data/download/update.apk").readText(), file.readText())
        val install = shadowOf(activity).nextStartedActivity
        // The APK is passed as a FileProvider content URI with a read grant, not as a file path.
        assertEquals("content://com.jalneno.app.fileprovider/updates/ExampleApp_Update.apk", install.dataString)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    /** Runs a check against data/update-NAME.json until it shows a dialog or calls the listener. */
    private fun check(activity: Activity, name: String): List<String> {
        val heard = mutableListOf<String>()
        // Counting the shown dialogs first means a dialog left over from an earlier call cannot
        // end the wait.
        val shown = ShadowDialog.getShownDialogs().size
        System.setProperty("jalneno.update.url", "$base/update/$name")
        AppUpdateManager(activity).apply { setUpdateListener { heard += it.currentStatus } }.checkForUpdates()
        waitFor { heard.isNotEmpty() || ShadowDialog.getShownDialogs().size > shown }
        return heard
    }

    /**
     * Up to 200 rounds of looper idling and 20 ms sleeps, since the network work finishes on other
     * threads and posts back to the main looper; if the condition never holds, it throws.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
