/*
 * Launches PlayerActivity through its full lifecycle against two loopback servers: a
 * ReplacementServer for auth, worker and update requests, and a plain HttpServer for playlists and
 * audio streams, whose requested names are recorded. System properties point the app at both and
 * at a remote-config file; they are set before each test and cleared after, along with the player
 * and the isolation flag, because PlayerManager and SecurityManager keep state across activities.
 * Helpers seed stored state before launch, and until polls a condition while advancing the main
 * looper, failing after a minute.
 */
package com.jalneno.app

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.media3.ui.AspectRatioFrameLayout
import com.jalneno.app.model.LiveChannel
import com.jalneno.app.model.Playlist
import com.jalneno.app.util.AuthManager
import com.jalneno.app.util.DeviceUtils
import com.jalneno.app.util.FavoriteManager
import com.jalneno.app.util.PlayerManager
import com.jalneno.app.util.SecurityManager
import com.jalneno.app.util.SourceManager
import com.jalneno.app.util.ViolationManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Paths
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer

/** The player screen's jobs, each from the start as Android runs it, against loopback servers. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var streams: HttpServer
    private lateinit var media: String
    /**
     * Synchronized because the stream server's handler threads append while the test thread reads
     * it inside until conditions.
     */
    private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    @Before fun start() {
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        server = ReplacementServer.start(0, Paths.get("stubs/server/data"), ReplacementServer.DEFAULT_KEY)
        base = "http://127.0.0.1:${server.address.port}"
        // playlists and streams on their own server (a stream blocks its thread while the player
        // pauses reading): *.m3u lists the named channels, *.wav is two minutes of silence,
        // "live" an endless wav at five times its rate, anything else 404
        streams = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A cached pool gives each connection its own thread, so a stream blocked on a paused
        // reader does not hold up playlist or other requests.
        streams.executor = Executors.newCachedThreadPool()
        streams.createContext("/s/") { ex ->
            val name = ex.requestURI.path.substringAfterLast('/')
            requests.add(name)
            try {
                when {
                    // One+Two.m3u yields two entries in group News, named One and Two and pointing
                    // at One.wav and Two.wav on this server.
                    name.endsWith(".m3u") -> send(ex, ("#EXTM3U\n" + name.removeSuffix(".m3u").split('+').joinToString("") {
                        "#EXTINF:-1 group-title=\"News\",$it\n$media/$it.wav\n" }).toByteArray())
                    name.endsWith(".wav") -> {
                        // 176400 bytes is one second of 16-bit stereo at 44100 Hz (44100 × 2
                        // channels × 2 bytes), so 120 blocks make two minutes; the RIFF size is 36
                        // plus the data length, and the content length adds the 44-byte header.
                        val data = 176400 * 120
                        ex.responseHeaders.add("Content-Type", "audio/wav")
                        ex.sendResponseHeaders(200, 44L + data)
                        ex.responseBody.write(wavHead(36 + data, data))
                        repeat(120) { ex.responseBody.write(ByteArray(176400)) }
                    }
                    name == "live" -> {
                        ex.responseHeaders.add("Content-Type", "audio/wav")
                        // A length of 0 makes HttpServer send a chunked body of unknown length.
                        ex.sendResponseHeaders(200, 0)
                        ex.responseBody.write(wavHead(-1, -1)) // sizes unknown
                        // One second of audio every 200 ms is five times real time; the loop ends
                        // only when a write fails on a closed connection.
                        while (true) { ex.responseBody.write(ByteArray(176400)); ex.responseBody.flush(); Thread.sleep(200) }
                    }
                    else -> ex.sendResponseHeaders(404, -1)
                }
            } catch (_: java.io.IOException) {}
            ex.close()
        }
        streams.start()
        media = "http://127.0.0.1:${streams.address.port}/s"
        // Set before any launch in the test; the remote-config file supplies the support links the
        // tests expect.
        System.setProperty("jalneno.auth.url", base)
        System.setProperty("jalneno.worker.url", "$base/none")
        System.setProperty("jalneno.update.url", "$base/update/none")
        System.setProperty("jalneno.remoteconfig", File("stubs/server/data/remote-config.properties").absolutePath)
    }

    @After fun stop() {
        // Releasing the player and resetting the isolation flag keeps one test's player, channel
        // list and security state out of the next.
        PlayerManager.release()
        SecurityManager.isNetworkIsolated = false
        server.stop(0)
        streams.stop(0)
        listOf("jalneno.auth.url", "jalneno.worker.url", "jalneno.update.url", "jalneno.remoteconfig").forEach { System.clearProperty(it) }
    }

    /** The 44-byte header of 16-bit stereo PCM at 44.1 kHz. */
    private fun wavHead(riffSize: Int, dataSize: Int) = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(riffSize).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(2)
        .putInt(44100).putInt(176400).putShort(4).putShort(16).put("data".toByteArray()).putInt(dataSize).array()

    /**
     * Sends a fixed-length 200 response; the handler closes the exchange afterwards.
     */
    private fun send(ex: HttpExchange, body: ByteArray) {
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.write(body)
    }

    /** What a past activation would have stored. */
    private fun session() = app.getSharedPreferences("auth_prefs", 0).edit().putString("logged_user_id", "Key_ABC123")
        .putLong("expiry_timestamp", System.currentTimeMillis() + 30 * 86_400_000L).commit()

    /**
     * Playlists get ids p0, p1 and so on in argument order, which the tests use to seed channel
     * caches; pinned takes one of those ids or null for none.
     */
    private fun playlist(vararg urls: String, pinned: String? = null) {
        val sm = SourceManager(app)
        urls.forEachIndexed { i, u -> sm.savePlaylist(Playlist("p$i", u)) }
        sm.setPinnedPlaylistId(pinned)
    }

    /**
     * Without links a channel plays name.wav from the stream server and has no backups; with links
     * the first is primary and all of them, primary included, form backupUrls, so two links give
     * two backup buttons.
     */
    private fun channel(name: String, vararg links: String) =
        LiveChannel(name, name, null, links.firstOrNull() ?: "$media/$name.wav", "News", null, backupUrls = links.toList())

    /**
     * setup drives create, start and resume before the activity is returned.
     */
    private fun launch() = Robolectric.buildActivity(PlayerActivity::class.java).setup().get()

    /**
     * The real sleep lets server and player threads progress, while the 100 ms idle runs posted UI
     * work and delayed timers on the main looper; the label names the condition on timeout.
     */
    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Checks the view's own flag only, unlike isShown, which also needs every ancestor shown.
     */
    private fun visible(v: View) = v.visibility == View.VISIBLE

    /**
     * Without a stored session the auth overlay shows a six-digit pairing code and the masked
     * fingerprint; a key the stub refuses leaves the overlay up and stores no session. The list
     * still loads, yet Next selects no channel.
     */
    @Test fun startShowsTheAuthOverlayAndTheRefusal() {
        playlist("$media/One+Two.m3u")
        val a = launch()
        val auth = a.binding.authOverlay
        assertTrue(visible(auth.llAuthRoot))
        until("pairing code") { auth.tvPairingCode.text.matches(Regex("\\d{6}")) }
        assertTrue(auth.tvAuthDeviceFingerprint.text.endsWith(DeviceUtils.getMaskedFingerprint(app)))
        auth.etActivationKey.setText("SOME-KEY")
        auth.btnActivateManual.performClick()
        until("refusal") { ShadowToast.getTextOfLatestToast() == "Invalid Key" }
        assertTrue(visible(auth.llAuthRoot))
        assertFalse(AuthManager.isLocalSessionValid(a))
        // the list loads, but nothing plays without a session
        until("list") { PlayerManager.channelList.size == 2 }
        a.binding.v3BottomBar.btnV3Next.performClick()
        assertNull(PlayerManager.currentChannel)
        // support links from remote config
        auth.btnSupportTg.performClick()
        assertEquals("https://telegram.example/support", shadowOf(app).nextStartedActivity.data.toString())
    }

    /**
     * The check handler waits on the latch, so the overlay can first be seen hidden on the
     * strength of the local session alone. Releasing it returns DEVICE_MISMATCH, which must bring
     * the overlay back, toast the server's message and clear the session.
     */
    @Test fun validSessionSkipsTheOverlayUntilTheServerLogsOut() {
        val answer = CountDownLatch(1)
        // The stub's handler is removed first because HttpServer rejects a second context on the
        // same path.
        server.removeContext("/v1/auth/check")
        server.createContext("/v1/auth/check") { ex ->
            answer.await()
            val body = "{\"success\":false,\"error_code\":\"DEVICE_MISMATCH\",\"message\":\"Device changed\"}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body); ex.close()
        }
        session()
        val a = launch()
        assertFalse(visible(a.binding.authOverlay.llAuthRoot))
        answer.countDown()
        until("logout") { visible(a.binding.authOverlay.llAuthRoot) }
        assertEquals("Device changed", ShadowToast.getTextOfLatestToast())
        assertFalse(AuthManager.isLocalSessionValid(a))
    }

    /**
     * With p1 pinned and cached, Cached plays at once; the fetched three-channel list then
     * replaces channelList, the cache and channelCount while Cached keeps playing. p0 points
     * nowhere and is not pinned.
     */
    @Test fun pinnedPlaylistPlaysFromCacheThenTheNetworkListReplacesIt() {
        session()
        playlist("$media/missing", "$media/One+Two+Three.m3u", pinned = "p1")
        SourceManager(app).saveChannelCache("p1", listOf(channel("Cached")))
        val a = launch()
        // Checked straight after setup, before the looper runs further, so the channel can only
        // have come from the cache.
        assertEquals("Cached", PlayerManager.currentChannel?.name)
        assertEquals("Cached", a.binding.v3TopBar.tvV3Title.text)
        until("network list") { PlayerManager.channelList.size == 3 }
        assertEquals("Cached", PlayerManager.currentChannel?.name)
        assertEquals(listOf("One", "Two", "Three"), SourceManager(app).getChannelCache("p1").map { it.name })
        assertEquals(3, SourceManager(app).getPlaylists()[1].channelCount)
    }

    /**
     * Each launch adds one condition: no playlist, then a playlist that returns 404, then the
     * isolation flag, and each must put its own message in the error panel.
     */
    @Test fun noSourceAndFailedLoadsShowTheirMessages() {
        session()
        val a = launch()
        val msg = a.binding.v3PlayerError.tvErrorMsg
        until("no playlist") { msg.text == "No playlist added. Please add a source." }
        playlist("$media/missing")
        val b = launch()
        // The timeout label carries the current text and list, to show what loaded instead.
        until("load error " + b.binding.v3PlayerError.tvErrorMsg.text + PlayerManager.channelList) { b.binding.v3PlayerError.tvErrorMsg.text == "Load error: Server returned: 404" }
        SecurityManager.isNetworkIsolated = true
        val c = launch()
        until("security block") { c.binding.v3PlayerError.tvErrorMsg.text == "Security Block: VPN or Proxy detected" }
        assertTrue(visible(c.binding.v3PlayerError.llPlayerError))
    }

    /**
     * Dispatches only a key-down event, with no matching key-up.
     */
    private fun key(a: PlayerActivity, code: Int) = a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))

    /**
     * Live's first link is a 404 .m3u8, so playback must move to link index 1, Live.wav; Dead has
     * only a 404 link, so switching to it must end in the error panel, and Retry must request that
     * link again.
     */
    @Test fun playbackFailsOverToTheNextLinkAndShowsTheErrorPanelWhenAllFail() {
        session()
        playlist("$media/missing")
        SourceManager(app).saveChannelCache("p0", listOf(channel("Live", "$media/dead.m3u8", "$media/Live.wav"), channel("Dead", "$media/gone.m3u8")))
        val a = launch()
        assertTrue(visible(a.binding.v3PlayerBuffer))
        until("failover") { requests.contains("Live.wav") && PlayerManager.currentLinkIndex == 1 }
        assertEquals(2, a.binding.v3BottomBar.llV3BackupContainer.childCount)
        until("ready") { !visible(a.binding.v3PlayerBuffer) }
        // DPAD_UP is sent only once the bottom bar has hidden, the state in which the test expects
        // it to change channel.
        until("controls hidden") { a.binding.v3BottomBar.root.visibility != View.VISIBLE }
        key(a, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals("Dead", PlayerManager.currentChannel?.name)
        until("error panel") { visible(a.binding.v3PlayerError.llPlayerError) }
        assertTrue(a.binding.v3PlayerError.tvErrorMsg.text.startsWith("Stream unavailable"))
        // Requests so far are counted, so the retry check needs a new one.
        val tries = requests.count { it == "gone.m3u8" }
        a.binding.v3PlayerError.btnErrorRetry.performClick()
        until("retry") { requests.count { it == "gone.m3u8" } > tries }
    }

    /**
     * The suffixless live link serves an endless stream. Playback is expected after exactly two
     * requests for it, with the player's media item keeping the original URI.
     */
    @Test fun aLiveStreamWithoutASuffixPlaysWithoutBeingReadFirst() {
        session()
        playlist("$media/missing")
        SourceManager(app).saveChannelCache("p0", listOf(channel("Live", "$media/live")))
        launch()
        until("played") { requests.count { it == "live" } == 2 && PlayerManager.isPlaying() }
        assertEquals("$media/live", PlayerManager.getPlayer(app).currentMediaItem?.localConfiguration?.uri.toString())
    }

    /**
     * Shared start for the control tests: three cached channels, One playing, and the bottom bar
     * already hidden.
     */
    private fun threeChannels(): PlayerActivity {
        session()
        playlist("$media/missing")
        SourceManager(app).saveChannelCache("p0", listOf(channel("One"), channel("Two"), channel("Three")))
        val a = launch()
        until("controls hidden") { a.binding.v3BottomBar.root.visibility != View.VISIBLE }
        return a
    }

    /**
     * DPAD_UP and CHANNEL_UP move forward through the list and CHANNEL_DOWN back. Digit keys fill
     * a numeric overlay that switches on its own, and 0 is rejected; the num pad previews the name
     * before OK. A long press in the carousel adds a favorite, and favorites mode limits
     * channelList to favorites until it is turned off.
     */
    @Test fun zappingByKeysNumbersNumPadCarouselAndFavorites() {
        val a = threeChannels()
        key(a, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals("Two", PlayerManager.currentChannel?.name)
        assertEquals("Two", a.binding.v3InfoCard.tvV3InfoName.text)
        key(a, KeyEvent.KEYCODE_CHANNEL_DOWN)
        assertEquals("One", PlayerManager.currentChannel?.name)
        key(a, KeyEvent.KEYCODE_3)
        assertEquals("3", a.binding.numericOverlay.tvNumericInput.text)
        // The numeric entry commits after a delay with no OK press, so the test polls for it.
        until("numeric confirm") { PlayerManager.currentChannel?.name == "Three" }
        key(a, KeyEvent.KEYCODE_0)
        until("invalid 0") { a.binding.numericOverlay.tvNumericInput.text == "Invalid: 0" }
        val pad = a.binding.v3FloatingNumPad
        a.binding.v3BottomBar.btnV3NumPad.performClick()
        assertTrue(visible(pad.root))
        pad.btnNum2.performClick()
        assertEquals("Two", pad.tvNumPadChannelName.text)
        pad.btnNumOk.performClick()
        assertEquals("Two", PlayerManager.currentChannel?.name)
        a.binding.v3BottomBar.btnV3MiniBrowser.performClick()
        val rv = a.binding.v3MiniBrowser.rvV3MiniList
        assertTrue(visible(a.binding.v3MiniBrowser.clV3CarouselContainer))
        // RecyclerView lays out its children on a later frame, so the holder exists only after the
        // looper runs.
        until("carousel laid out") { rv.findViewHolderForAdapterPosition(1) != null }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        assertTrue(FavoriteManager.getInstance(a).isFavorite(channel("Two")))
        key(a, KeyEvent.KEYCODE_CHANNEL_UP)
        assertEquals("Three", PlayerManager.currentChannel?.name)
        a.binding.v3BottomBar.btnV3FavMode.performClick()
        assertTrue(PlayerManager.channelList.all { FavoriteManager.getInstance(a).isFavorite(it) })
        until("favorites laid out") { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Two", PlayerManager.currentChannel?.name)
        assertFalse(visible(a.binding.v3MiniBrowser.clV3CarouselContainer))
        // With favorites mode off the full list is back, so CHANNEL_UP from Two reaches Three
        // again.
        a.binding.v3BottomBar.btnV3FavMode.performClick()
        key(a, KeyEvent.KEYCODE_CHANNEL_UP)
        assertEquals("Three", PlayerManager.currentChannel?.name)
    }

    @Test fun controlsTopBarInfoCardAndSyncAnimation() {
        val a = threeChannels()
        val bar = a.binding.v3BottomBar
        val top = a.binding.v3TopBar
        until("playing, synced, info card gone") { PlayerManager.isPlaying() && !visible(a.binding.syncOverlay) && !visible(a.binding.v3InfoCard.root) }
        assertEquals(1f, PlayerManager.getPlayer(a).volume)
        val volume = a.binding.v3SideIndicators.llV3Volume
        assertFalse(volume.isShown)
        key(a, KeyEvent.KEYCODE_VOLUME_UP)
        assertTrue(volume.isShown)
        // 1600 ms of looper time is enough for the volume indicator to hide again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertFalse(volume.isShown)
        // Clock text is HH:mm followed by a space and a suffix.
        assertTrue(top.tvV3Clock.text.matches(Regex("\\d\\d:\\d\\d .+")))
        until("speed") { top.tvV3NetSpeed.text.endsWith("/s") && top.tvV3Expiry.text.startsWith("Expiry: ") }
        bar.cvV3PlayPause.performClick()
        until("paused") { !PlayerManager.isPlaying() }
        bar.btnV3Forward.performClick()
        assertTrue(PlayerManager.getPlayer(a).currentPosition >= 900)
        bar.btnV3AspectRatioBottom.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, a.binding.playerView.resizeMode)
        bar.btnV3Lock.performClick()
        assertTrue(visible(a.binding.flLockOverlay))
        // While locked, DPAD_UP must leave the channel at One.
        key(a, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals("One", PlayerManager.currentChannel?.name)
        a.binding.btnV3UnlockCenter.performClick()
        assertFalse(visible(a.binding.flLockOverlay))
        // After unlocking, Next zaps to Two and brings back both the info card and the sync
        // overlay.
        bar.btnV3Next.performClick()
        assertEquals("Two", PlayerManager.currentChannel?.name)
        assertTrue(visible(a.binding.v3InfoCard.root))
        assertTrue(visible(a.binding.syncOverlay))
    }

    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Clicks a button of the latest dialog, then runs pending main-thread work so the listener's
     * effects are visible.
     */
    private fun click(button: Int) {
        dialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun moreOptionsDialogsAndExit() {
        val a = threeChannels()
        until("playing") { PlayerManager.isPlaying() }
        val more = a.binding.v3MoreOptions
        a.binding.v3TopBar.btnV3More.performClick()
        assertTrue(visible(more.root))
        more.optV3Speed.performClick()
        // Item 4 of the speed list must set 1.5x.
        shadowOf(dialog()).clickOnItem(4)
        assertEquals(1.5f, PlayerManager.getPlayer(a).playbackParameters.speed)
        more.optV3Audio.performClick()
        assertEquals(2, dialog().listView.adapter.count)
        shadowOf(dialog()).clickOnItem(1)
        assertFalse(PlayerManager.getPlayer(a).trackSelectionParameters.overrides.isEmpty())
        more.optV3Subtitles.performClick()
        assertEquals("No Subtitles available", ShadowToast.getTextOfLatestToast())
        more.optV3Stats.performClick()
        assertTrue(shadowOf(dialog()).message.contains("Data used"))
        more.optV3StreamSelect.performClick()
        shadowOf(dialog()).clickOnItem(0)
        assertEquals(0, PlayerManager.currentLinkIndex)
        more.optV3ScreenMode.performClick()
        assertNotEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, a.binding.playerView.resizeMode)
        more.optV3SleepTimer.performClick()
        shadowOf(dialog()).clickOnItem(1)
        // Item 1 of the sleep timer list must finish the activity within 15 minutes of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertTrue(a.isFinishing)
        val b = launch()
        // The first Back only hides the controls; the second opens a confirmation whose positive
        // button finishes the activity.
        @Suppress("DEPRECATION") b.onBackPressed() // the controls go first
        assertFalse(visible(b.binding.v3BottomBar.root))
        @Suppress("DEPRECATION") b.onBackPressed()
        click(AlertDialog.BUTTON_POSITIVE)
        assertTrue(b.isFinishing)
    }

    /**
     * The update URL changes between launches: the maintenance endpoint must show the overlay with
     * the stub's message, time and support link, and the force endpoint an update dialog with the
     * overlay hidden.
     */
    @Test fun maintenanceOverlayWithSupportLinksAndTheUpdateDialog() {
        session()
        System.setProperty("jalneno.update.url", "$base/update/maintenance")
        val a = launch()
        val m = a.binding.maintenanceOverlay
        until("maintenance") { visible(m.llMaintenanceRoot) }
        assertEquals("Scheduled maintenance", m.tvMaintMessage.text)
        assertEquals("30 minutes", m.tvMaintTime.text)
        m.btnMaintFb.performClick()
        assertEquals("https://facebook.example/support", shadowOf(app).nextStartedActivity.data.toString())
        System.setProperty("jalneno.update.url", "$base/update/force")
        val b = launch()
        until("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(visible(b.binding.maintenanceOverlay.llMaintenanceRoot))
    }

    /**
     * A network becoming available trips the security check: the first violation counts one, sets
     * isNetworkIsolated and shows Security Alert, whose button closes the app. With four
     * violations stored, the next shows Access Revoked instead. The latch waits for both reports.
     */
    @Test fun vpnCountsAViolationReportsItAndClosesTheApp() {
        val reports = CountDownLatch(2)
        server.removeContext("/v1/auth/report-violation")
        server.createContext("/v1/auth/report-violation") { ex -> reports.countDown(); ex.sendResponseHeaders(200, -1); ex.close() }
        session()
        val a = launch()
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Every callback registered with the connectivity manager gets onAvailable for a new
        // network.
        fun vpn() = cm.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(7)) }
        vpn()
        until("security dialog") { dialog()?.isShowing == true }
        assertEquals("Security Alert", shadowOf(dialog()).title)
        assertEquals(1, ViolationManager.getViolationCount(a))
        assertTrue(SecurityManager.isNetworkIsolated)
        click(AlertDialog.BUTTON_POSITIVE)
        assertTrue(a.isFinishing)
        // Four stored violations make the next one the fifth.
        app.getSharedPreferences("security_prefs", 0).edit().putInt("violation_count", 4).commit()
        val b = launch()
        vpn()
        until("kill dialog") { dialog()?.isShowing == true && shadowOf(dialog()).title == "Access Revoked" }
        click(AlertDialog.BUTTON_POSITIVE)
        assertTrue(b.isFinishing)
        until("reports") { reports.count == 0L }
    }

}
