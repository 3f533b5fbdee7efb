/*
 * Runs the full-screen live TV screen: it attaches the shared player from PlayerManager to a view
 * with custom top and bottom bars, loads a channel list (cached first, then from the network), and
 * lets channel picks play only while AuthManager reports a valid local session. Clicks, focus
 * changes, dialog picks and timed jobs reach the static handlers in the companion object through
 * small listener and runnable classes that carry the activity and a type code, so those handlers
 * can reach its private state. Timers are posted on one main-thread Handler, and the coroutines
 * started here run in one main-dispatcher scope; onDestroy clears both. A static screen count
 * decides when the shared player is released. Remote keys go through onKeyDown, where the auth
 * overlay, the maintenance overlay and the lock hand every key to default handling.
 */
package com.jalneno.app

import app.dispatch.TaggedCallback
import app.dispatch.TaskRunnable
import androidx.core.view.WindowCompat
import wrapper.RootViewWrapper
import insets.WindowInsetsHelper
import insets.WindowInsetsHelperApi23
import insets.WindowInsetsHelperApi26
import insets.WindowInsetsHelperApi30
import insets.WindowInsetsHelperApi35

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.core.DispatchingRunnable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalneno.app.adapter.ChannelAdapter
import com.jalneno.app.databinding.ActivityPlayerBinding
import com.jalneno.app.model.LiveChannel
import com.jalneno.app.model.StreamLink
import com.jalneno.app.model.UpdateConfig
import com.jalneno.app.util.AppUpdateManager
import com.jalneno.app.util.AuthManager
import com.jalneno.app.util.DeviceUtils
import com.jalneno.app.util.FavoriteManager
import com.jalneno.app.util.NetworkMonitor
import com.jalneno.app.util.NetworkSpeedMonitor
import com.jalneno.app.util.NumericNavigationEngine
import com.jalneno.app.util.PlayerManager
import com.jalneno.app.util.PlaylistEngine
import com.jalneno.app.util.SecurityManager
import com.jalneno.app.util.SecurityShield
import com.jalneno.app.util.SourceManager
import com.jalneno.app.util.ViewModeManager
import com.jalneno.app.util.ViolationManager

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

/**
 * The launcher and player screen. Playback, links and failover live in PlayerManager; this screen
 * shows them, and the licence check decides whether anything plays at all.
 */
class PlayerActivity : AppCompatActivity(), Player.Listener, SeekBar.OnSeekBarChangeListener,
    NumericNavigationEngine.OnNumericNavigationListener {

    /**
     * Inflated in onCreate before anything reads it; the companion handlers and every listener
     * reach the views through it, so touching it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPlayerBinding
        private set
    /**
     * "Expiry: dd MMM yyyy" of the current session, read by the top bar on every speed tick.
     */
    var cachedExpiryDate: String? = null
        private set

    /**
     * Bound to the main looper, so every posted runnable touches views on the UI thread; onDestroy
     * clears all of its pending callbacks at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and every launch
     * resumes on the main thread, so results can be written straight to views.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + PlayerActivityExceptionHandler())
    /**
     * The three managers are built first thing in onCreate, before the setup calls that use them.
     */
    private lateinit var sourceManager: SourceManager
    private lateinit var viewModeManager: ViewModeManager
    private lateinit var numericEngine: NumericNavigationEngine
    /**
     * Nullable because they are built late in onCreate; the lifecycle methods reach them with safe
     * calls.
     */
    private var networkMonitor: NetworkMonitor? = null
    private var speedMonitor: NetworkSpeedMonitor? = null

    // Each timed job is one runnable instance, so a later post can cancel the pending one.
    private val hideCarouselRunnable = PlayerRunnable(this, 0)
    /**
     * onClockTick posts this same instance again every 30 s, so the single handler.post in
     * onCreate starts a chain that runs until onDestroy clears the handler.
     */
    private val clockRunnable = PlayerRunnable(this, 2)
    private val hideVolumeRunnable = PlayerRunnable(this, 4)
    private val pairCodeRunnable = PlayerRunnable(this, 6)
    private val hideControlsRunnable = PlayerRunnable(this, 7)
    private val hideInfoCardRunnable = PlayerRunnable(this, 9)
    private val sleepTimerRunnable = PlayerRunnable(this, 11)
    /**
     * Posted once in setupPlayer, after the player is attached to the view.
     */
    private val progressRunnable = PlayerRunnable(this, 13)

    /**
     * Null while the channel-worker source is used in place of a saved playlist; stored as the
     * last played playlist on each channel change.
     */
    private var currentPlaylistId: String? = null
    /**
     * True from the start of a load until its coroutine ends, so reloadIfNoChannels does not start
     * a second load over a running one.
     */
    private var isLoading = false
    /**
     * While set, onKeyDown hands every key to default handling, so no digit, zap or panel key
     * acts.
     */
    private var isLocked = false
    private var isFavoritesMode = false
    /**
     * The full channel list kept aside while favorites mode replaces PlayerManager.channelList,
     * and put back when the mode is left.
     */
    private var allChannels: List<LiveChannel> = emptyList()
    /**
     * Kept so the next sync animation can stop the previous one before starting.
     */
    private var syncPulse: ObjectAnimator? = null
    private var syncProgress: ObjectAnimator? = null
    /**
     * Checked in registerViolation so a second violation does not stack a dialog over one still
     * showing.
     */
    private var securityDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Raised before anything else and lowered in onDestroy; the shared player is only released
        // when the count reaches zero.
        screens++
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sourceManager = SourceManager(this)
        viewModeManager = ViewModeManager(this)
        numericEngine = NumericNavigationEngine(this)
        // Read from the stored session before any server check; a timestamp of zero or less leaves
        // it null.
        cachedExpiryDate = formatExpiry(AuthManager.getExpiryTimestamp(this))

        // setupPlayer runs first so the player listener and view are attached before
        // loadAndAutoPlay can start a channel.
        setupPlayer()
        setupControls()
        setupAuthOverlay()
        setupSupportLinks()

        // Without a valid local session the overlay stays up and nothing plays; with one, the
        // server check runs in the background and may still send the user back to it.
        if (AuthManager.isLocalSessionValid(this)) {
            binding.authOverlay.llAuthRoot.visibility = View.GONE
            scope.launch { runSecurityStatusUpdate(verifySavedAccess()) }
        } else {
            showAuthOverlay()
        }
        // Runs in both branches, so the channel list loads behind the overlay too; playChannel and
        // zap still return early without a valid local session.
        loadAndAutoPlay()

        // Each supplier must be a zero-argument Kotlin function object, or these casts throw
        // ClassCastException during onCreate.
        networkMonitor = NetworkMonitor(this).also {
            @Suppress("UNCHECKED_CAST")
            it.setVpnListener(PlayerSupplier(this, 0) as () -> Unit)
            @Suppress("UNCHECKED_CAST")
            it.setListener(PlayerSupplier(this, 1) as () -> Unit)
        }
        // The monitor runs in the activity scope, so scope.cancel in onDestroy ends it as well;
        // onResume and onPause start and stop it.
        speedMonitor = NetworkSpeedMonitor(scope, PlayerSpeedListener(this))

        AppUpdateManager(this).apply {
            @Suppress("UNCHECKED_CAST")
            setUpdateListener(PlayerFunction(this@PlayerActivity, 0) as (UpdateConfig) -> Unit)
            checkForUpdates()
        }

        // Starts the clock chain at once; each tick reposts itself.
        handler.post(clockRunnable)
        // Arms the 5 s auto-hide for the bars from the first frame.
        restartControlsTimer()
        // The security checks wait until the first frame is up, so a dialog has a window to sit on.
        handler.postDelayed(PlayerRunnable(this, 12), 2000)
    }

    override fun onResume() {
        super.onResume()
        // Marks the shared player active again after onPause cleared it.
        PlayerManager.setPlayerActiveState(true)
        speedMonitor?.start()
        applyImmersiveMode()
    }

    override fun onPause() {
        speedMonitor?.stop()
        // Leaving the screen pauses playback and stops network-triggered restarts.
        PlayerManager.setPlayerActiveState(false)
        super.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) applyImmersiveMode()
    }

    override fun onDestroy() {
        // Cleared first, so no pending timer runs against a screen that is being torn down.
        handler.removeCallbacksAndMessages(null)
        numericEngine.cleanup()
        speedMonitor?.stop()
        networkMonitor?.release()
        scope.cancel()
        // The player outlives this screen, so its listener and the view's reference are dropped;
        // otherwise the shared player would keep calling into a destroyed activity.
        binding.playerView.player?.removeListener(this)
        binding.playerView.player = null
        // A screen opened over this one (the notification's CLEAR_TOP) keeps the shared player.
        if (--screens == 0 && !isChangingConfigurations) PlayerManager.release()
        super.onDestroy()
    }

    /**
     * Called from onResume and whenever focus returns, so the bars are hidden again each time the
     * screen comes back; with decor fitting turned off, content draws under the space the bars
     * used.
     */
    private fun applyImmersiveMode() {
        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val rootWrapper = RootViewWrapper(binding.root)
        // The checks run from the newest API level down and the first match wins, so an API 35
        // device gets only the API 35 helper.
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

    // The progress tick is PlayerProgressUpdater, run by progressRunnable.
    private fun setupPlayer() {
        val player = PlayerManager.getPlayer(this)
        binding.playerView.player = player
        // The built-in controller is off; the v3 top and bottom bars drive playback instead.
        binding.playerView.useController = false
        // The view's own subtitle layer stays hidden; onCues draws cues on binding.subtitleView.
        binding.playerView.subtitleView?.visibility = View.GONE
        player.addListener(this)
        // PlayerManager reports link changes to this screen through PlayerLinksListener.
        PlayerManager.setOnLinksListener(PlayerLinksListener(this))
        binding.v3BottomBar.v3Seekbar.setOnSeekBarChangeListener(this)
        handler.post(progressRunnable)
    }

    private fun setupControls() {
        val top = binding.v3TopBar
        val bottom = binding.v3BottomBar
        val more = binding.v3MoreOptions
        val pad = binding.v3FloatingNumPad
        // Each button gets a listener carrying its own type code, which picks the handler it runs;
        // the lock button and the centre unlock button share one code, so both run the same
        // action.
        top.btnV3Back.setOnClickListener(PlayerClickListener(this, 3))
        top.btnV3More.setOnClickListener(PlayerClickListener(this, 4))
        top.btnV3SettingsPage.setOnClickListener(PlayerClickListener(this, 6))
        bottom.cvV3PlayPause.setOnClickListener(PlayerClickListener(this, 7))
        bottom.btnV3Rewind.setOnClickListener(PlayerClickListener(this, 8))
        bottom.btnV3Forward.setOnClickListener(PlayerClickListener(this, 9))
        bottom.btnV3Prev.setOnClickListener(PlayerClickListener(this, 10))
        bottom.btnV3Next.setOnClickListener(PlayerClickListener(this, 11))
        bottom.btnV3Lock.setOnClickListener(PlayerClickListener(this, 12))
        binding.btnV3UnlockCenter.setOnClickListener(PlayerClickListener(this, 12))
        bottom.btnV3AspectRatioBottom.setOnClickListener(PlayerClickListener(this, 14))
        bottom.btnV3QualityBottom.setOnClickListener(PlayerClickListener(this, 15))
        bottom.btnV3MiniBrowser.setOnClickListener(PlayerClickListener(this, 17))
        bottom.btnV3NumPad.setOnClickListener(PlayerClickListener(this, 18))
        bottom.btnV3FavMode.setOnClickListener(PlayerClickListener(this, 19))
        // Every bar button gets the same kind of focus listener, so focus moving between them is
        // handled the same way.
        for (v in listOf(top.btnV3Back, top.btnV3More, top.btnV3SettingsPage, bottom.cvV3PlayPause, bottom.btnV3Rewind,
                bottom.btnV3Forward, bottom.btnV3Prev, bottom.btnV3Next, bottom.btnV3Lock, bottom.btnV3AspectRatioBottom,
                bottom.btnV3QualityBottom, bottom.btnV3MiniBrowser, bottom.btnV3NumPad, bottom.btnV3FavMode)) {
            v.onFocusChangeListener = PlayerFocusChangeListener(this, 1)
        }

        more.optV3Speed.setOnClickListener(PlayerClickListener(this, 0))
        more.optV3SleepTimer.setOnClickListener(PlayerClickListener(this, 5))
        more.optV3Subtitles.setOnClickListener(PlayerClickListener(this, 16))
        more.optV3Quality.setOnClickListener(PlayerClickListener(this, 20))
        more.optV3Audio.setOnClickListener(PlayerClickListener(this, 22))
        more.optV3StreamSelect.setOnClickListener(PlayerClickListener(this, 27))
        more.optV3Stats.setOnClickListener(PlayerControlClickListener(this, 0))
        more.optV3ScreenMode.setOnClickListener(PlayerControlClickListener(this, 1))
        more.btnV3CloseOptions.setOnClickListener(PlayerControlClickListener(this, 2))

        val digits = listOf(pad.btnNum0, pad.btnNum1, pad.btnNum2, pad.btnNum3, pad.btnNum4,
            pad.btnNum5, pad.btnNum6, pad.btnNum7, pad.btnNum8, pad.btnNum9)
        // The index in the list is the digit, so each listener carries the digit its button
        // enters.
        digits.forEachIndexed { digit, v -> v.setOnClickListener(NumPadDigitClickListener(digit, 0, this)) }
        pad.btnNumBack.setOnClickListener(PlayerClickListener(this, 25))
        pad.btnNumOk.setOnClickListener(PlayerClickListener(this, 26))
        pad.btnNumPadClear.setOnClickListener(PlayerClickListener(this, 28))

        // Any type past 28 lands on the error-layout handler.
        binding.v3PlayerError.btnErrorRetry.setOnClickListener(PlayerClickListener(this, 29))
    }

    private fun setupAuthOverlay() {
        val auth = binding.authOverlay
        auth.btnActivateManual.setOnClickListener(PlayerClickListener(this, 21))
        auth.btnAuthLogin.setOnClickListener(PlayerClickListener(this, 23))
        auth.llPairCodeContainer.setOnClickListener(PlayerClickListener(this, 24))
        auth.etActivationKey.onFocusChangeListener = PlayerFocusChangeListener(this, 0)
    }

    private fun setupSupportLinks() {
        val rc = FirebaseRemoteConfig.getInstance()
        // Bound from the values already active first, then again once the fetch completes.
        RemoteConfigSupplier(rc, this, 0).invoke()
        @Suppress("UNCHECKED_CAST")
        (rc.fetchAndActivate() as Task<Any?>).addOnCompleteListener(TaggedCallback(19, this, PlayerItem()))
    }

    private fun showAuthOverlay() {
        val auth = binding.authOverlay
        auth.llAuthRoot.visibility = View.VISIBLE
        PlayerManager.pause()
        // Nothing behind the overlay stays reachable.
        hideControls()
        hideMoreOptions()
        runHideCarousel(this)
        binding.v3FloatingNumPad.root.visibility = View.GONE
        auth.tvAuthDeviceFingerprint.text = "${getString(R.string.lbl_fingerprint)} ${DeviceUtils.getMaskedFingerprint(this)}"
        auth.tvStatusSub.text = getString(R.string.auth_status_sub_inactive)
        // The last cached code, or a six-dash placeholder, shows until refreshPairingCode gets a
        // new one from the server.
        auth.tvPairingCode.text = AuthManager.getCachedPairingCode(this) ?: "------"
        refreshPairingCode()
        // Focus starts on manual activation so a remote's D-pad has a starting point.
        auth.btnActivateManual.requestFocus()
    }

    /**
     * The server hands out a code for an hour; the next one is asked for once that hour is over,
     * and not sooner than a minute after a failed request.
     */
    private fun refreshPairingCode() {
        // Any pending refresh is dropped first, so a manual refresh and the timed one never run as
        // two chains.
        handler.removeCallbacks(pairCodeRunnable)
        scope.launch {
            val code = AuthManager.generatePairingCode(this@PlayerActivity, true)
            if (code != null) binding.authOverlay.tvPairingCode.text = code
            if (binding.authOverlay.llAuthRoot.visibility == View.VISIBLE) {
                // Example: 45 minutes of cooldown left posts the next refresh 2,700,000 ms out;
                // with no cooldown left the 60,000 ms floor applies. Once the overlay is gone
                // nothing is reposted, so the chain stops.
                handler.postDelayed(pairCodeRunnable, maxOf(AuthManager.getRemainingCooldownMs(this@PlayerActivity), 60_000L))
            }
        }
    }

    fun handleSecurityStatus(status: AuthManager.AuthStatus) {
        // Branch order matters: a valid status wins even if it also asks for logout, and the local
        // session is checked only when neither flag is set. Example: a failed request while the
        // stored session is still valid matches no branch and changes nothing.
        when {
            status.isValid -> {
                // The server's expiry replaces the one read from storage in onCreate.
                cachedExpiryDate = formatExpiry(status.expiryDate)
                if (binding.authOverlay.llAuthRoot.visibility == View.VISIBLE) {
                    binding.authOverlay.llAuthRoot.visibility = View.GONE
                    // Only a screen that was held behind the overlay reloads; one already playing
                    // keeps its stream.
                    loadAndAutoPlay()
                }
            }
            // The server asked for a logout: the session goes and the overlay comes back.
            status.shouldLogout -> {
                // Logout runs before the overlay is shown, so everything after it already sees no
                // session.
                AuthManager.logout(this)
                showAuthOverlay()
                runOnUiThread(DispatchingRunnable(4, this, status.message))
            }
            // A refusal that left no valid local session (expired or blocked) also locks the
            // screen; a failed request with a valid session keeps playing.
            !AuthManager.isLocalSessionValid(this) -> {
                showAuthOverlay()
                runOnUiThread(DispatchingRunnable(4, this, status.message))
            }
        }
    }

    /**
     * Zero or a negative value gives null; any other value is epoch milliseconds, as Date takes,
     * printed with the default locale's month names.
     */
    private fun formatExpiry(expiry: Long): String? =
        if (expiry > 0) "Expiry: " + SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(expiry)) else null

    /**
     * The pinned playlist, else the first one, else the channel worker. The cached list plays at
     * once; the network list then replaces it.
     */
    fun loadAndAutoPlay() {
        val playlists = sourceManager.getPlaylists()
        val pinned = sourceManager.getPinnedPlaylistId()
        // Example: pinned id "b" with playlists a and b picks b; a pinned id no longer in the list
        // falls back to a; no playlists at all gives a null playlist and the "worker" cache key.
        val playlist = playlists.firstOrNull { it.id == pinned } ?: playlists.firstOrNull()
        val cacheId = playlist?.id ?: "worker"
        currentPlaylistId = playlist?.id
        val cached = sourceManager.getChannelCache(cacheId)
        // A cached list shows something at once; with none, showBufferHideError runs while the
        // network load is pending.
        if (cached.isNotEmpty()) autoPlayCached(cached) else showBufferHideError()

        // Set before the launch, so reloadIfNoChannels sees the load as running even before the
        // coroutine starts.
        isLoading = true
        scope.launch {
            try {
                val engine = PlaylistEngine(this@PlayerActivity)
                // No playlist uses the engine's default loader, a username means the account-based
                // loader, content: and file: URLs are read locally, and anything else is fetched
                // by URL.
                val channels = when {
                    playlist == null -> engine.loadFromTurso()
                    !playlist.username.isNullOrEmpty() -> engine.loadFromXtream(playlist)
                    playlist.url.startsWith("content:") || playlist.url.startsWith("file:") -> engine.loadFromFile(playlist.url)
                    else -> engine.loadFromUrl(playlist.url)
                }
                // An empty network result is never cached, so a good cached list is not
                // overwritten by an empty one.
                if (channels.isEmpty()) {
                    if (cached.isEmpty()) showNoPlaylist()
                } else {
                    sourceManager.saveChannelCache(cacheId, channels)
                    playlist?.let { sourceManager.updatePlaylistChannelCount(it.id, channels.size) }
                    // With nothing cached the network list starts playback; with a cached list
                    // already playing, the new list goes to autoPlayIfEmpty instead.
                    if (cached.isEmpty()) autoPlayChannels(channels) else autoPlayIfEmpty(channels)
                }
            } catch (e: Exception) {
                // A cached list already playing stays; only an empty screen shows the error.
                if (cached.isEmpty()) showLoadError(e)
            } finally {
                isLoading = false
            }
        }
    }

    /**
     * In TV mode the last played channel comes back; otherwise the first one plays.
     */
    fun startPlayingChannels(channels: List<LiveChannel>) {
        if (channels.isEmpty()) return
        // Example: outside TV mode lastId is null, indexOfFirst gives -1 and coerceAtLeast turns
        // it into 0, the first channel; in TV mode a saved id that is gone also falls back to 0.
        val lastId = if (viewModeManager.isTvMode() && viewModeManager.isTvModeAutoPlayEnabled()) viewModeManager.getLastPlayedChannelId() else null
        val index = channels.indexOfFirst { it.id == lastId }.coerceAtLeast(0)
        playChannel(channels[index], channels, index)
    }

    // Like the autoplay paths, every user pick plays only with a valid local session.
    private fun playChannel(channel: LiveChannel, list: List<LiveChannel>, index: Int = -1) {
        // Returns before any UI change, so a pick without a session leaves the screen as it was.
        if (!AuthManager.isLocalSessionValid(this)) return
        showBufferHideError()
        // index stays -1 when the caller has no position for the channel, as carousel picks and
        // retry pass none.
        PlayerManager.play(this, channel, list, index)
        onChannelChanged()
    }

    private fun onChannelChanged() {
        // Returns when PlayerManager holds no current channel; the saved channel id is what
        // startPlayingChannels looks up in TV mode.
        val channel = PlayerManager.currentChannel ?: return
        viewModeManager.setLastPlayedChannelId(channel.id)
        viewModeManager.setLastPlayedPlaylistId(currentPlaylistId)
        binding.v3TopBar.tvV3Title.text = channel.name
        showInfoCard(channel)
        startSyncAnimation()
    }

    private fun showInfoCard(channel: LiveChannel) {
        val card = binding.v3InfoCard
        card.tvV3InfoName.text = channel.name
        // Example: channel number 12 in category News shows "CH 12 • News".
        card.tvV3InfoMeta.text = "CH ${PlayerManager.currentChannelNumber} • ${channel.category}"
        card.ivV3InfoVerified.visibility = if (channel.isVerified) View.VISIBLE else View.GONE
        // The app logo stands in while loading and when the logo URL fails, so the card never
        // shows an empty image.
        Glide.with(this).load(channel.logoUrl).placeholder(R.drawable.applogo).error(R.drawable.applogo).into(card.ivV3InfoLogo)
        // A fade-out still running from the last card is cancelled and alpha reset, or it would
        // hide this card; the 4 s hide timer is restarted for the same reason.
        card.root.animate().cancel()
        card.root.alpha = 1f
        card.root.visibility = View.VISIBLE
        handler.removeCallbacks(hideInfoCardRunnable)
        handler.postDelayed(hideInfoCardRunnable, 4000)
    }

    // A sync animation still running is put back at once by SyncOverlayReset.
    private fun startSyncAnimation() {
        val overlay = binding.syncOverlay
        val logo = binding.ivSyncLogo
        // Listeners go before cancel because Animator.cancel also calls onAnimationEnd, and the
        // old end listener would otherwise run its end work while the new sync starts.
        syncProgress?.removeAllListeners()
        syncProgress?.cancel()
        syncPulse?.let { TaskRunnable(overlay, it, logo, 21).run() }
        // Muted while the stream syncs; SyncAnimationEndListener turns the volume back up.
        try { PlayerManager.getPlayer(this).volume = 0f } catch (_: Exception) {}
        overlay.animate().cancel()
        overlay.alpha = 1f
        overlay.visibility = View.VISIBLE
        // Hardware layers let the alpha and scale animations run without redrawing the views each
        // frame.
        overlay.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        logo.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        logo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.sync_pulse))
        // One pulse goes from full to 40% alpha in 600 ms and back, a 1.2 s cycle, until it is
        // cancelled.
        val pulse = ObjectAnimator.ofFloat(logo, View.ALPHA, 1f, 0.4f)
        pulse.duration = 600
        pulse.repeatCount = ObjectAnimator.INFINITE
        pulse.repeatMode = ObjectAnimator.REVERSE
        pulse.start()
        // A pivot at the left edge makes the bar fill from left to right as scaleX goes from 0 to
        // 1 over 1500 ms.
        binding.syncActiveProgress.pivotX = 0f
        val progress = ObjectAnimator.ofFloat(binding.syncActiveProgress, View.SCALE_X, 0f, 1f)
        progress.duration = 1500
        // SyncAnimationEndListener receives the overlay, pulse and logo, so it can stop the pulse
        // and close the overlay when this 1.5 s run ends.
        progress.addListener(SyncAnimationEndListener(this, overlay, pulse, logo))
        progress.start()
        // Stored after starting, so the next call can stop these two.
        syncPulse = pulse
        syncProgress = progress
    }

    fun updateBackupStreamUI() {
        val bar = binding.v3BottomBar
        val links = PlayerManager.backupLinks
        // The row is rebuilt from scratch on each call, so old buttons never pile up.
        bar.llV3BackupContainer.removeAllViews()
        // A single link has nothing to switch to, so the row only shows with two or more.
        bar.hsvV3BackupStreams.visibility = if (links.size > 1) View.VISIBLE else View.GONE
        // Example: at density 2.0 pad is 16 px, so each button gets 32 px left and right and 16 px
        // top and bottom.
        val pad = (8 * resources.displayMetrics.density).toInt()
        links.forEachIndexed { i, link ->
            val b = TextView(this)
            b.text = link.name
            // The tag is the link index that onBackupStreamClick reads back.
            b.tag = i
            b.isFocusable = true
            b.setPadding(pad * 2, pad, pad * 2, pad)
            b.setBackgroundResource(R.drawable.bg_v3_badge)
            // The link now playing is drawn red, the rest white.
            b.setTextColor(getColor(if (i == PlayerManager.currentLinkIndex) R.color.accent_red else R.color.white))
            b.setOnClickListener(PlayerClickListener(this, 13))
            b.onFocusChangeListener = PlayerFocusChangeListener(this, 2)
            bar.llV3BackupContainer.addView(b)
        }
    }

    /**
     * Items shrink with their distance from the centre, down to 80% at the edge.
     */
    fun updateCarouselScaling(rv: RecyclerView) {
        // Example: a width of 1000 puts the centre at 500; a child centred at 500 keeps scale 1,
        // one at 250 is half the way out and gets 0.9, and one at 0 or past the edge is capped by
        // min at 0.8.
        val center = rv.width / 2f
        // A width of zero before the first layout would divide by zero, so nothing is scaled yet.
        if (center <= 0f) return
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val scale = 1f - 0.2f * min(1f, abs(center - (child.left + child.right) / 2f) / center)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private fun showCarousel() {
        val list = PlayerManager.channelList
        if (list.isEmpty()) return
        val rv = binding.v3MiniBrowser.rvV3MiniList
        // Layout manager and spacing are set only on the first show; adding the decoration each
        // time would stack the spacing.
        if (rv.layoutManager == null) {
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.addItemDecoration(CarouselSpacingDecoration((16 * resources.displayMetrics.density).toInt()))
        }
        // A new adapter per show captures the current channel id and whether favorites mode is on,
        // so a click plays from the list the carousel shows.
        @Suppress("UNCHECKED_CAST")
        val adapter = ChannelAdapter(PlayerManager.currentChannel?.id,
            PlayerChannelFunction(this, isFavoritesMode) as (LiveChannel) -> Unit,
            PlayerFunction(this, 1) as (LiveChannel) -> Unit)
        rv.adapter = adapter
        hideControls()
        binding.v3MiniBrowser.clV3CarouselContainer.visibility = View.VISIBLE
        // No match, as with no current channel, falls back to item 0.
        val position = list.indexOfFirst { it.id == PlayerManager.currentChannel?.id }.coerceAtLeast(0)
        rv.addOnLayoutChangeListener(CarouselLayoutChangeListener(rv, this, position))
        // The runnable runs once the list has been committed to the adapter.
        adapter.submitList(list, PlayerRunnable(this, 8))
    }

    private fun showControls() {
        binding.v3TopBar.root.visibility = View.VISIBLE
        binding.v3BottomBar.root.visibility = View.VISIBLE
        // Focus goes to play/pause so a remote can act at once.
        binding.v3BottomBar.cvV3PlayPause.requestFocus()
        restartControlsTimer()
    }

    private fun hideControls() {
        // The pending hide is dropped, so a stale timer cannot fire later.
        handler.removeCallbacks(hideControlsRunnable)
        binding.v3TopBar.root.visibility = View.GONE
        binding.v3BottomBar.root.visibility = View.GONE
    }

    private fun restartControlsTimer() {
        handler.removeCallbacks(hideControlsRunnable)
        // Each call pushes the hide 5 s out from now, so any interaction keeps the bars up.
        handler.postDelayed(hideControlsRunnable, 5000)
    }

    /**
     * Top and bottom bars are always shown and hidden together, so the bottom bar alone stands for
     * both.
     */
    private fun controlsVisible() = binding.v3BottomBar.root.visibility == View.VISIBLE

    private fun toggleLock() {
        // The lock overlay and icon follow the flag; while locked, focus sits on the centre unlock
        // button and onKeyDown passes every key through.
        isLocked = !isLocked
        binding.flLockOverlay.visibility = if (isLocked) View.VISIBLE else View.GONE
        binding.v3BottomBar.btnV3Lock.setImageResource(if (isLocked) R.drawable.ic_v3_lock else R.drawable.ic_lock_open)
        if (isLocked) {
            hideControls()
            binding.btnV3UnlockCenter.requestFocus()
        } else {
            showControls()
        }
    }

    private fun cycleResizeMode() {
        val modes = intArrayOf(AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        val names = arrayOf("Fit", "Fill", "Zoom")
        // Example: FIT at index 0 moves to FILL, ZOOM wraps to FIT, and a mode outside the list
        // gives indexOf -1, which also lands on FIT.
        val next = (modes.indexOf(binding.playerView.resizeMode) + 1) % modes.size
        binding.playerView.resizeMode = modes[next]
        Toast.makeText(this, names[next], Toast.LENGTH_SHORT).show()
    }

    private fun toggleFavoritesMode() {
        // Entering saves the full list before favorites replace it, and leaving restores it; an
        // empty favorites list stops here with no state change.
        if (!isFavoritesMode) {
            val favorites = FavoriteManager.getInstance(this).getFavorites()
            if (favorites.isEmpty()) {
                Toast.makeText(this, "No favorites yet. Long press a channel to add it.", Toast.LENGTH_SHORT).show()
                return
            }
            allChannels = PlayerManager.channelList
            PlayerManager.channelList = favorites
        } else {
            PlayerManager.channelList = allChannels
        }
        isFavoritesMode = !isFavoritesMode
        binding.v3BottomBar.btnV3FavMode.setImageResource(if (isFavoritesMode) R.drawable.ic_star_filled else R.drawable.ic_star_outline)
        // The carousel opens at once on the list just switched to.
        showCarousel()
    }

    private fun showMoreOptions() {
        hideControls()
        binding.v3MoreOptions.root.visibility = View.VISIBLE
        // Focus starts on the first option for D-pad use.
        binding.v3MoreOptions.optV3Speed.requestFocus()
    }

    private fun hideMoreOptions() {
        binding.v3MoreOptions.root.visibility = View.GONE
    }

    private fun showFloatingNumPad() {
        hideControls()
        val pad = binding.v3FloatingNumPad
        // Input and name lines are cleared so the pad opens empty even if a number was left over.
        pad.tvNumPadInput.text = ""
        pad.tvNumPadChannelName.text = ""
        pad.root.visibility = View.VISIBLE
        pad.root.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_v3_num_pad_enter))
        // Focus starts on 1 for D-pad entry.
        pad.btnNum1.requestFocus()
    }

    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setTitle("Exit")
            .setMessage("Do you want to exit?")
            .setPositiveButton("Exit", PlayerDialogClickListener(this, 1))
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showSpeedDialog() {
        val current = PlayerManager.getPlayer(this).playbackParameters.speed
        AlertDialog.Builder(this)
            .setTitle("Playback Speed")
            .setSingleChoiceItems(SPEED_LABELS, SPEEDS.indexOfFirst { it == current }, PlayerDialogClickListener(this, 0))
            .show()
    }

    private fun showSleepTimerDialog() {
        AlertDialog.Builder(this)
            .setTitle("Sleep Timer")
            .setItems(SLEEP_LABELS, PlayerDialogClickListener(this, 2))
            .show()
    }

    /**
     * Lists the player's current tracks of one type; entry 0 is "Auto" ("Off" for subtitles) and
     * carries no override.
     */
    private fun showTrackDialog(trackType: Int, title: String, type: Int) {
        val player = PlayerManager.getPlayer(this)
        val labels = arrayListOf(if (trackType == C.TRACK_TYPE_TEXT) "Off" else "Auto")
        // labels and overrides grow together, so a dialog index picks the same entry in both;
        // entry 0 is always the null override.
        val overrides = arrayListOf<TrackSelectionOverride?>(null)
        for (group in player.currentTracks.groups) {
            if (group.type != trackType) continue
            for (i in 0 until group.length) {
                // Unsupported tracks are left out of both lists.
                if (!group.isTrackSupported(i)) continue
                // labels.size is read before the add, so the first unnamed track is "Track 1".
                labels.add(trackLabel(group.getTrackFormat(i), trackType, labels.size))
                overrides.add(TrackSelectionOverride(group.mediaTrackGroup, i))
            }
        }
        // Only the default entry means no track of this type, so no dialog opens.
        if (labels.size == 1) {
            Toast.makeText(this, "No $title available", Toast.LENGTH_SHORT).show()
            return
        }
        // Audio, passed as type 2, uses the other listener constructor.
        val listener = if (type == 2) ExoPlayerDialogClickListener(labels, player, overrides)
            else ExoPlayerDialogClickListener(player, labels, overrides, type)
        AlertDialog.Builder(this).setTitle(title).setItems(labels.toTypedArray(), listener).show()
    }

    private fun trackLabel(f: Format, trackType: Int, n: Int): String = when (trackType) {
        // Example: height 1080 and bitrate 4,500,000 give "1080p (4500 kbps)"; an unknown bitrate
        // drops the bracket, and an unknown height falls back to "Track n".
        C.TRACK_TYPE_VIDEO -> if (f.height > 0) "${f.height}p" + (if (f.bitrate > 0) " (${f.bitrate / 1000} kbps)" else "") else "Track $n"
        else -> f.label ?: f.language ?: "Track $n"
    }

    private fun showSourceDialog() {
        val links = PlayerManager.backupLinks
        if (links.isEmpty()) {
            Toast.makeText(this, "No streams available", Toast.LENGTH_SHORT).show()
            return
        }
        AlertDialog.Builder(this)
            .setTitle("Select Stream")
            .setSingleChoiceItems(links.map { it.name }.toTypedArray(), PlayerManager.currentLinkIndex, SourceDialogClickListener(0, this, links))
            .show()
    }

    private fun showStatsDialog() {
        val player = PlayerManager.getPlayer(this)
        val f = player.videoFormat
        val links = PlayerManager.backupLinks
        // getOrNull keeps an index past the end, as after every link failed, from throwing.
        val link = links.getOrNull(PlayerManager.currentLinkIndex)
        // Example: 5,000,000 bps with 12,400 ms buffered on the second of three links prints
        // "Bitrate: 5000 kbps", "Buffered: 12 s" and "(2/3)"; both divisions are integer.
        val text = "Resolution: " + (if (f != null) "${f.width}x${f.height}" else "N/A") +
            "\nCodec: " + (f?.sampleMimeType ?: "N/A") +
            "\nBitrate: " + (if (f != null && f.bitrate > 0) "${f.bitrate / 1000} kbps" else "N/A") +
            "\nBuffered: ${player.totalBufferedDuration / 1000} s" +
            "\nStream: " + (if (link != null) "${link.name} (${PlayerManager.currentLinkIndex + 1}/${links.size})" else "N/A") +
            "\nData used: " + String.format(Locale.getDefault(), "%.1f MB", PlayerManager.totalDataUsedMB)
        AlertDialog.Builder(this).setTitle("Stream Stats").setMessage(text).setPositiveButton("OK", null).show()
    }

    private fun openLink(link: String, name: String) {
        // An empty remote-config value means the link was never set.
        if (link.isEmpty()) {
            Toast.makeText(this, "$name link not available", Toast.LENGTH_SHORT).show()
            return
        }
        // With no app to handle the URI, startActivity throws and the user gets a toast instead of
        // a crash.
        try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        catch (e: Exception) { Toast.makeText(this, "Unable to open link", Toast.LENGTH_SHORT).show() }
    }

    /**
     * Counts a violation, reports it with the whole history, and shows the security dialog; at
     * the limit the dialog only closes the app.
     */
    private fun registerViolation(reason: String, metadata: String) {
        // One dialog at a time: a violation while the dialog is up is neither counted nor
        // reported.
        if (securityDialog?.isShowing == true) return
        PlayerManager.pause()
        // The count goes up before the history is read, so the report includes this violation.
        val limitReached = ViolationManager.addViolation(this, reason, metadata)
        val history = ViolationManager.getViolationHistory(this)
        // The report runs in the screen's scope and is dropped if the screen is destroyed first.
        scope.launch { AuthManager.reportViolation(this@PlayerActivity, reason, history, limitReached) }
        // Neither dialog can be dismissed with back or an outside tap, so its button is the only
        // way out.
        securityDialog = if (limitReached) {
            AlertDialog.Builder(this)
                .setTitle("Access Revoked")
                .setMessage("Too many security violations on this device.")
                .setCancelable(false)
                .setPositiveButton("Close App", PlayerDialogClickListener(this, 4))
                .show()
        } else {
            AlertDialog.Builder(this)
                .setTitle("Security Alert")
                .setMessage("$reason: $metadata\nDisable it and restart the app.")
                .setCancelable(false)
                .setPositiveButton("Exit", PlayerDialogClickListener(this, 3))
                .show()
        }
    }

    private fun showVolumeIndicator(direction: Int) {
        val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Flags of 0 keep the system volume panel hidden; this screen draws its own.
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0)
        // Example: volume 7 of max 15 gives 700 / 15 = 46%; the coerce keeps a zero max from
        // dividing by zero.
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)
        val percent = audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
        val side = binding.v3SideIndicators
        side.pbV3Volume.progress = percent
        side.tvV3Volume.text = "$percent%"
        side.llV3Volume.visibility = View.VISIBLE
        handler.removeCallbacks(hideVolumeRunnable)
        // Each press pushes the 1.5 s hide back.
        handler.postDelayed(hideVolumeRunnable, 1500)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Behind either overlay or the lock, every key goes to default handling.
        if (binding.authOverlay.llAuthRoot.visibility == View.VISIBLE ||
            binding.maintenanceOverlay.llMaintenanceRoot.visibility == View.VISIBLE || isLocked) {
            return super.onKeyDown(keyCode, event)
        }
        when (keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> { numericEngine.appendDigit(keyCode - KeyEvent.KEYCODE_0); return true }
            // Volume and channel keys are taken before the panel checks, so they work with any
            // panel open.
            KeyEvent.KEYCODE_VOLUME_UP -> { showVolumeIndicator(AudioManager.ADJUST_RAISE); return true }
            KeyEvent.KEYCODE_VOLUME_DOWN -> { showVolumeIndicator(AudioManager.ADJUST_LOWER); return true }
            KeyEvent.KEYCODE_CHANNEL_UP -> { zap(true); return true }
            KeyEvent.KEYCODE_CHANNEL_DOWN -> { zap(false); return true }
        }
        // An open carousel only gets its 8 s hide pushed back, and the key goes on to default
        // handling.
        if (binding.v3MiniBrowser.clV3CarouselContainer.visibility == View.VISIBLE) {
            runCarouselHideTimer(this)
        } else if (controlsVisible()) {
            // Visible bars likewise only restart their 5 s timer.
            restartControlsTimer()
        } else if (binding.v3MoreOptions.root.visibility != View.VISIBLE && binding.v3FloatingNumPad.root.visibility != View.VISIBLE) {
            // With nothing on screen, up/down zap and centre brings the controls.
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> { zap(true); return true }
                KeyEvent.KEYCODE_DPAD_DOWN -> { zap(false); return true }
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> { showCarousel(); return true }
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> { showControls(); return true }
            }
        }
        // Unhandled keys return whatever default handling returns.
        return super.onKeyDown(keyCode, event)
    }

    private fun zap(next: Boolean) {
        // Nothing moves without a valid local session.
        if (!AuthManager.isLocalSessionValid(this)) return
        val moved = if (next) PlayerManager.playNext(this) else PlayerManager.playPrevious(this)
        // When PlayerManager reports no move, the UI is left alone.
        if (moved) {
            showBufferHideError()
            onChannelChanged()
        }
    }

    @Deprecated("Back goes through the open panels before the exit dialog")
    override fun onBackPressed() {
        // Back closes the innermost thing first: num pad, then options, carousel and bars, and
        // only then asks to exit.
        when {
            // The engine is cancelled too, so a half-typed number is not confirmed after the pad
            // closes.
            binding.v3FloatingNumPad.root.visibility == View.VISIBLE -> { numericEngine.cancel(); binding.v3FloatingNumPad.root.visibility = View.GONE }
            binding.v3MoreOptions.root.visibility == View.VISIBLE -> hideMoreOptions()
            binding.v3MiniBrowser.clV3CarouselContainer.visibility == View.VISIBLE -> runHideCarousel(this)
            controlsVisible() -> hideControls()
            else -> showExitDialog()
        }
    }

    // Player.Listener
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> showBuffering()
            // Ready clears both the buffer and error panels, so a stream that recovers hides an
            // earlier error.
            Player.STATE_READY -> {
                binding.v3PlayerBuffer.visibility = View.GONE
                binding.v3PlayerError.llPlayerError.visibility = View.GONE
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        binding.v3BottomBar.ivV3PlayPause.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_arrow)
    }

    /**
     * PlayerManager's own listener runs first and has already moved to the next link; the error
     * panel shows only once every link has failed.
     */
    override fun onPlayerError(error: PlaybackException) {
        // Example: with three links the index reaches 3 only after the last one fails, and the
        // error panel shows; at 1 or 2 another link is being tried and the buffer shows.
        if (PlayerManager.currentLinkIndex >= PlayerManager.backupLinks.size) {
            binding.v3PlayerBuffer.visibility = View.GONE
            binding.v3PlayerError.llPlayerError.visibility = View.VISIBLE
            binding.v3PlayerError.tvErrorMsg.text = "Stream unavailable (${error.errorCodeName})"
            // Focus goes to retry so a remote can press it.
            binding.v3PlayerError.btnErrorRetry.requestFocus()
        } else {
            showBufferHideError()
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        val f = PlayerManager.getPlayer(this).videoFormat
        // Example: 720 lines gives "720p"; no format or an unknown height empties the badge.
        binding.v3TopBar.badgeV3Res.text = if (f != null && f.height > 0) "${f.height}p" else ""
        // Example: "video/avc" becomes "AVC" and "video/hevc" becomes "HEVC"; no MIME type empties
        // the badge.
        binding.v3TopBar.badgeV3Vcodec.text = f?.sampleMimeType?.substringAfter('/')?.uppercase() ?: ""
    }

    override fun onCues(cueGroup: CueGroup) {
        binding.subtitleView.setCues(cueGroup.cues)
    }

    // SeekBar.OnSeekBarChangeListener: the bar counts seconds.
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Example: progress 90 seeks to 90,000 ms. Only user moves seek, so setting the bar from
        // code does not seek back.
        if (fromUser) PlayerManager.seekTo(progress * 1000L)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    // NumericNavigationEngine.OnNumericNavigationListener
    override fun onBufferChanged(buffer: String) {
        // The remote's overlay and the floating pad show the same buffer.
        binding.numericOverlay.tvNumericInput.text = buffer
        binding.numericOverlay.root.visibility = View.VISIBLE
        binding.v3FloatingNumPad.tvNumPadInput.text = buffer
        // Channel numbers are 1-based: "12" previews the channel at index 11; an empty or
        // non-numeric buffer gives -1, and getOrNull leaves the name blank, as it does past the
        // end.
        val index = (buffer.toIntOrNull() ?: 0) - 1
        binding.v3FloatingNumPad.tvNumPadChannelName.text = PlayerManager.channelList.getOrNull(index)?.name ?: ""
    }

    override fun onPositionConfirmed(position: Long) {
        binding.numericOverlay.root.visibility = View.GONE
        binding.v3FloatingNumPad.root.visibility = View.GONE
        val list = PlayerManager.channelList
        // Example: 5 plays the channel at index 4; 250 with 200 channels shows "Channel 250 not
        // found".
        val index = (position - 1).toInt()
        if (position <= list.size) {
            playChannel(list[index], list, index)
        } else {
            Toast.makeText(this, "Channel $position not found", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onInvalidPosition(buffer: String) {
        // Only the overlay text changes; the pad keeps showing the digits.
        binding.numericOverlay.tvNumericInput.text = "Invalid: $buffer"
    }

    override fun onBufferCleared() {
        binding.numericOverlay.root.visibility = View.GONE
        binding.v3FloatingNumPad.tvNumPadInput.text = ""
        binding.v3FloatingNumPad.tvNumPadChannelName.text = ""
    }

    // Handlers invoked by the listener classes created in this activity
    companion object {
        /** Player screens alive; the shared player goes with the last one. */
        private var screens = 0
        /**
         * Each pair of arrays is read by the same index: dialog item i sets SPEEDS[i] or
         * SLEEP_MINUTES[i], and 0 minutes means off.
         */
        private val SPEEDS = floatArrayOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
        private val SPEED_LABELS = arrayOf("0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "2.0x")
        private val SLEEP_MINUTES = intArrayOf(0, 15, 30, 60, 90)
        private val SLEEP_LABELS = arrayOf("Off", "15 Minutes", "30 Minutes", "60 Minutes", "90 Minutes")

        // Auth overlay
        @JvmStatic fun onAuthOverlayClick(activity: PlayerActivity, view: View) {
            // Whitespace around the key is trimmed; an empty field stops here with a prompt.
            val key = activity.binding.authOverlay.etActivationKey.text?.toString()?.trim().orEmpty()
            if (key.isEmpty()) {
                Toast.makeText(activity, "Please enter your activation key", Toast.LENGTH_SHORT).show()
                return
            }
            // Activation runs in the screen's scope, so it stops if the screen is destroyed.
            activity.scope.launch { activateAuthOverlay(activity, key) }
        }
        // Asks the server whether this device was paired by its code, with no saved account.
        @JvmStatic fun onAuthOverlayClick2(activity: PlayerActivity, view: View) {
            val auth = activity.binding.authOverlay
            activity.scope.launch {
                // The spinner covers only the request; an invalid answer shows its message as a
                // long toast.
                auth.pbAuthLoading.visibility = View.VISIBLE
                val status = activity.verifyDefaultAccess()
                auth.pbAuthLoading.visibility = View.GONE
                if (status.isValid) activity.runSecurityStatusUpdate(status)
                else Toast.makeText(activity, status.message, Toast.LENGTH_LONG).show()
            }
        }
        @JvmStatic fun onAuthOverlayClick3(activity: PlayerActivity, view: View) { activity.refreshPairingCode() }
        @JvmStatic fun showAuthOverlayFocusChange(activity: PlayerActivity, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT asks for the keyboard as a soft request when the key field takes
                // focus.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        // Support links: the auth overlay keeps the links read at bind time, the maintenance
        // overlay reads them when clicked.
        @JvmStatic fun bindSupportLinks(rc: FirebaseRemoteConfig, activity: PlayerActivity): Any {
            val auth = activity.binding.authOverlay
            // Both links are read once here and captured by their listeners, so a newer value
            // reaches them only through another bind.
            auth.btnSupportFb.setOnClickListener(PlayerTextClickListener(rc.getString("support_fb"), activity, 0))
            auth.btnSupportTg.setOnClickListener(PlayerTextClickListener(rc.getString("support_tg"), activity, 1))
            return Unit
        }
        @JvmStatic fun onRemoteConfigFetched(activity: PlayerActivity, item: PlayerItem, task: Task<*>) {
            // Only a successful fetch rebinds; on failure the links bound earlier stay.
            if (task.isSuccessful && !activity.isDestroyed) RemoteConfigSupplier(FirebaseRemoteConfig.getInstance(), activity, 0).invoke()
        }
        @JvmStatic fun openFacebookLink(link: String, activity: PlayerActivity, view: View) { activity.openLink(link, "Facebook") }
        @JvmStatic fun openTelegramLink(link: String, activity: PlayerActivity, view: View) { activity.openLink(link, "Telegram") }
        @JvmStatic fun onMaintenanceFacebookClick(activity: PlayerActivity, view: View) {
            // Read at click time, so the maintenance buttons use whatever value is active now.
            activity.openLink(FirebaseRemoteConfig.getInstance().getString("support_fb"), "Facebook")
        }
        @JvmStatic fun onMaintenanceTelegramClick(activity: PlayerActivity, view: View) {
            activity.openLink(FirebaseRemoteConfig.getInstance().getString("support_tg"), "Telegram")
        }

        // Maintenance and update
        @JvmStatic fun onUpdateConfigLoaded(activity: PlayerActivity, config: UpdateConfig): Any {
            // runOnUiThread runs at once on the main thread and posts otherwise, so
            // applyUpdateConfig always touches views on the UI thread.
            activity.runOnUiThread(DispatchingRunnable(5, activity, config))
            return Unit
        }
        @JvmStatic fun applyUpdateConfig(activity: PlayerActivity, config: UpdateConfig) {
            // The config can arrive after the screen is gone.
            if (activity.isDestroyed) return
            val m = activity.binding.maintenanceOverlay
            // Any status other than MAINTENANCE only matters while the overlay is up, and then
            // fades it out.
            if (config.currentStatus == "MAINTENANCE") {
                m.tvMaintMessage.text = config.maintenanceMessage
                m.tvMaintTime.text = config.maintenanceEstimatedTime
                // Button listeners are set again each time; setting one replaces the previous one.
                m.btnMaintFb.setOnClickListener(PlayerClickListener(activity, 1))
                m.btnMaintTg.setOnClickListener(PlayerClickListener(activity, 2))
                // A fade-out still running is cancelled and alpha reset, or its end action would
                // hide the overlay just after it was shown.
                m.llMaintenanceRoot.animate().cancel()
                m.llMaintenanceRoot.alpha = 1f
                m.llMaintenanceRoot.visibility = View.VISIBLE
                PlayerManager.pause()
                m.btnMaintFb.requestFocus()
            } else if (m.llMaintenanceRoot.visibility == View.VISIBLE) {
                // withEndAction runs only when the fade completes normally, so the cancel in the
                // branch above also stops the hide.
                m.llMaintenanceRoot.animate().alpha(0f).setDuration(300).withEndAction(PlayerRunnable(activity, 1))
            }
        }
        @JvmStatic fun onMaintenanceOverlayHidden(activity: PlayerActivity) {
            activity.binding.maintenanceOverlay.llMaintenanceRoot.visibility = View.GONE
            // Alpha is reset to 1 so the next show starts opaque; playback resumes only when the
            // auth overlay is not also up.
            activity.binding.maintenanceOverlay.llMaintenanceRoot.alpha = 1f
            if (activity.binding.authOverlay.llAuthRoot.visibility != View.VISIBLE) PlayerManager.play()
        }
        @JvmStatic fun showMessage(activity: PlayerActivity, message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }

        // Timed and deferred jobs
        @JvmStatic fun onClockTick(activity: PlayerActivity) {
            // "hh:mm a" shows minutes only, so a tick every 30 s is at most 30 s late.
            activity.updateClockText(SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date()))
            activity.handler.postDelayed(activity.clockRunnable, 30000)
        }
        @JvmStatic fun onCreateDeferredAction(activity: PlayerActivity) {
            // It runs 2 s after onCreate, by which time the screen may be closing.
            if (activity.isFinishing || activity.isDestroyed) return
            SecurityShield.initialize(activity)
            activity.runSecurityValidation()
            val tools = SecurityManager.getMaliciousPackages(activity)
            // Found package names are joined with ", " into the violation's metadata.
            if (tools.isNotEmpty()) activity.registerViolation("Network analysis tool", tools.joinToString())
        }
        // NetworkMonitor's VPN callback, on its own thread.
        @JvmStatic fun runDeferredOnCreate(activity: PlayerActivity): Any {
            // The monitor calls from its own thread, so the work moves to the UI thread before any
            // view is touched.
            activity.runOnUiThread(PlayerRunnable(activity, 3))
            return Unit
        }
        // NetworkMonitor's callback for a network that came back.
        @JvmStatic fun onNetworkAvailable(activity: PlayerActivity): Any {
            // The same hop to the UI thread for the network callback.
            activity.runOnUiThread(PlayerRunnable(activity, 5))
            return Unit
        }
        @JvmStatic fun reloadIfNoChannels(activity: PlayerActivity) {
            // Only a screen left without channels reloads; a playing one recovers in PlayerManager.
            if (!activity.isDestroyed && !activity.isLoading && PlayerManager.channelList.isEmpty()) activity.loadAndAutoPlay()
        }
        @JvmStatic fun handleOnCreateAction16(activity: PlayerActivity) {
            // A code is only refreshed while the overlay that shows it is up.
            if (activity.binding.authOverlay.llAuthRoot.visibility == View.VISIBLE) activity.refreshPairingCode()
        }
        @JvmStatic fun showVpnAlert(activity: PlayerActivity) {
            if (activity.isFinishing || activity.isDestroyed) return
            // Without a package name the violation is recorded under a generic label.
            activity.registerViolation("VPN", SecurityManager.getVpnPackageName(activity) ?: "Active VPN Detected")
        }
        @JvmStatic fun hideVolumeIndicator(activity: PlayerActivity) {
            activity.binding.v3SideIndicators.llV3Volume.visibility = View.GONE
        }
        @JvmStatic fun onHideControlsTimer(activity: PlayerActivity) {
            // The bars stay while the user is in the more-options panel.
            if (activity.binding.v3MoreOptions.root.visibility != View.VISIBLE) activity.hideControls()
        }
        @JvmStatic fun hideInfoCard(activity: PlayerActivity) {
            // The card fades over 300 ms; showInfoCard cancels this fade when a new channel comes
            // in first, and a cancelled fade skips its end action.
            activity.binding.v3InfoCard.root.animate().alpha(0f).setDuration(300).withEndAction(PlayerRunnable(activity, 10))
        }
        @JvmStatic fun onInfoCardFadedOut(activity: PlayerActivity) {
            activity.binding.v3InfoCard.root.visibility = View.GONE
        }
        @JvmStatic fun onSleepTimerExpired(activity: PlayerActivity) {
            // The player is paused before finishing, since the shared player can outlive this
            // screen.
            PlayerManager.pause()
            activity.finish()
        }

        // Carousel
        @JvmStatic fun runHideCarousel(activity: PlayerActivity) {
            // The pending auto-hide goes too, so it cannot fire later on a carousel shown again.
            activity.handler.removeCallbacks(activity.hideCarouselRunnable)
            activity.binding.v3MiniBrowser.clV3CarouselContainer.visibility = View.GONE
        }
        @JvmStatic fun runCarouselHideTimer(activity: PlayerActivity) {
            activity.handler.removeCallbacks(activity.hideCarouselRunnable)
            // The carousel hides 8 s after the latest call, so each key or toggle restarts the
            // count.
            activity.handler.postDelayed(activity.hideCarouselRunnable, 8000)
        }
        // A carousel item was clicked; favoritesMode says the carousel shows the favorites.
        @JvmStatic fun onCarouselItemClick(favoritesMode: Boolean, activity: PlayerActivity, channel: LiveChannel): Any {
            // The play list matches what the carousel showed: favorites are re-read in favorites
            // mode, else the current list is used.
            val list = if (favoritesMode) FavoriteManager.getInstance(activity).getFavorites() else PlayerManager.channelList
            activity.playChannel(channel, list)
            runHideCarousel(activity)
            return Unit
        }
        // A carousel item's favorite was toggled by long press; the favorites view drops it.
        @JvmStatic fun onCarouselFavoriteToggled(activity: PlayerActivity, channel: LiveChannel): Any {
            if (activity.isFavoritesMode) {
                // Re-reading favorites after the toggle drops a channel whose favorite was
                // removed, both from the carousel and from the zap list.
                val favorites = FavoriteManager.getInstance(activity).getFavorites()
                PlayerManager.channelList = favorites
                (activity.binding.v3MiniBrowser.rvV3MiniList.adapter as? ChannelAdapter)?.submitList(favorites)
            }
            // The toggle counts as activity and pushes the carousel's hide back.
            runCarouselHideTimer(activity)
            return Unit
        }

        // Top and bottom bars
        @JvmStatic fun onBackClick(activity: PlayerActivity, view: View) { activity.showExitDialog() }
        @JvmStatic fun onMoreClick(activity: PlayerActivity, view: View) { activity.showMoreOptions() }
        @JvmStatic fun onSettingsClick(activity: PlayerActivity, view: View) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
        @JvmStatic fun onPlayPauseClick(activity: PlayerActivity, view: View) {
            // Each bar action restarts the 5 s hide, so the bars stay up while in use.
            PlayerManager.togglePlayPause(activity)
            activity.restartControlsTimer()
        }
        @JvmStatic fun onRewindClick(activity: PlayerActivity, view: View) { PlayerManager.seekBackward(); activity.restartControlsTimer() }
        @JvmStatic fun onForwardClick(activity: PlayerActivity, view: View) { PlayerManager.seekForward(); activity.restartControlsTimer() }
        @JvmStatic fun onPrevClick(activity: PlayerActivity, view: View) { activity.zap(false); activity.restartControlsTimer() }
        @JvmStatic fun onNextClick(activity: PlayerActivity, view: View) { activity.zap(true); activity.restartControlsTimer() }
        @JvmStatic fun onLockClick(activity: PlayerActivity, view: View) { activity.toggleLock() }
        // A backup-stream button: its tag is the link's index.
        @JvmStatic fun onBackupStreamClick(activity: PlayerActivity, view: View) {
            // A view without an Int tag is ignored.
            val index = view.tag as? Int ?: return
            activity.showBufferHideError()
            // Playback starts from the chosen link index in the current backup list.
            PlayerManager.playWithFailover(activity, PlayerManager.backupLinks, true, index)
        }
        @JvmStatic fun onAspectRatioClick(activity: PlayerActivity, view: View) { activity.cycleResizeMode() }
        @JvmStatic fun onQualityClick(activity: PlayerActivity, view: View) { activity.showTrackDialog(C.TRACK_TYPE_VIDEO, "Quality", 1) }
        @JvmStatic fun onMiniBrowserClick(activity: PlayerActivity, view: View) { activity.showCarousel() }
        @JvmStatic fun onNumPadClick(activity: PlayerActivity, view: View) { activity.showFloatingNumPad() }
        @JvmStatic fun onFavoritesModeClick(activity: PlayerActivity, view: View) { activity.toggleFavoritesMode() }
        @JvmStatic fun onControlFocusChanged(activity: PlayerActivity, view: View, hasFocus: Boolean) {
            // Focused controls grow to 115% over 150 ms and shrink back when focus leaves.
            val scale = if (hasFocus) 1.15f else 1f
            view.animate().scaleX(scale).scaleY(scale).setDuration(150).start()
            if (hasFocus) activity.restartControlsTimer()
        }
        @JvmStatic fun onBackupStreamFocusChanged(activity: PlayerActivity, view: View, hasFocus: Boolean) {
            // Unfocused backup buttons dim to 70%.
            view.alpha = if (hasFocus) 1f else 0.7f
            if (hasFocus) activity.restartControlsTimer()
        }
        @JvmStatic fun onErrorRetryClick(activity: PlayerActivity, view: View) {
            // Retry starts the channel over from its first link.
            val channel = PlayerManager.currentChannel ?: return activity.loadAndAutoPlay()
            activity.playChannel(channel, PlayerManager.channelList)
        }

        // More options
        @JvmStatic fun onSpeedOptionClick(activity: PlayerActivity, view: View) { activity.hideMoreOptions(); activity.showSpeedDialog() }
        @JvmStatic fun onSleepTimerOptionClick(activity: PlayerActivity, view: View) { activity.hideMoreOptions(); activity.showSleepTimerDialog() }
        @JvmStatic fun onSubtitlesOptionClick(activity: PlayerActivity, view: View) { activity.hideMoreOptions(); activity.showTrackDialog(C.TRACK_TYPE_TEXT, "Subtitles", 0) }
        @JvmStatic fun onQualityOptionClick(activity: PlayerActivity, view: View) { activity.hideMoreOptions(); activity.showTrackDialog(C.TRACK_TYPE_VIDEO, "Quality", 1) }
        @JvmStatic fun onAudioOptionClick(activity: PlayerActivity, view: View) { activity.hideMoreOptions(); activity.showTrackDialog(C.TRACK_TYPE_AUDIO, "Audio Tracks", 2) }
        @JvmStatic fun onStreamSelectOptionClick(activity: PlayerActivity, view: View) { activity.hideMoreOptions(); activity.showSourceDialog() }
        @JvmStatic fun onStatsOptionClick(activity: PlayerActivity, view: View) { activity.hideMoreOptions(); activity.showStatsDialog() }
        @JvmStatic fun onScreenModeOptionClick(activity: PlayerActivity, view: View) { activity.cycleResizeMode() }
        @JvmStatic fun onCloseOptionsClick(activity: PlayerActivity, view: View) { activity.hideMoreOptions() }

        // Floating num pad
        @JvmStatic fun onNumPadDigitClick(activity: PlayerActivity, digit: Int, view: View) { activity.numericEngine.appendDigit(digit) }
        @JvmStatic fun onNumPadBackClick(activity: PlayerActivity, view: View) { activity.numericEngine.removeLastDigit() }
        @JvmStatic fun onNumPadOkClick(activity: PlayerActivity, view: View) { activity.numericEngine.confirmImmediately() }
        @JvmStatic fun onNumPadClearClick(activity: PlayerActivity, view: View) { activity.numericEngine.cancel() }

        // Dialogs
        @JvmStatic fun onPlaybackSpeedChosen(activity: PlayerActivity, dialog: DialogInterface, which: Int) {
            // which is the dialog's item index into SPEEDS.
            PlayerManager.getPlayer(activity).setPlaybackSpeed(SPEEDS[which])
            dialog.dismiss()
        }
        @JvmStatic fun onExitConfirmed(activity: PlayerActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.finish()
        }
        @JvmStatic fun onSleepTimerOptionSelected(activity: PlayerActivity, dialog: DialogInterface, which: Int) {
            activity.handler.removeCallbacks(activity.sleepTimerRunnable)
            val minutes = SLEEP_MINUTES[which]
            // Example: 30 minutes posts the timer 1,800,000 ms out; any choice first cancels the
            // pending one, so "Off" only cancels.
            if (minutes > 0) activity.handler.postDelayed(activity.sleepTimerRunnable, minutes * 60_000L)
            Toast.makeText(activity, if (minutes > 0) "Sleep timer: $minutes minutes" else "Sleep timer off", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
        /**
         * finish closes this screen only; confirmSecurityKill uses finishAffinity, which also
         * closes the activities below it in the task that share its affinity.
         */
        @JvmStatic fun onSecurityErrorClick(activity: PlayerActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.finish()
        }
        @JvmStatic fun confirmSecurityKill(activity: PlayerActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.finishAffinity()
        }
        @JvmStatic fun onSourceDialogClick(activity: PlayerActivity, list: List<*>, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.showBufferHideError()
            // The list arrives untyped, so only its StreamLink entries are passed on; which is the
            // dialog row.
            PlayerManager.playWithFailover(activity, list.filterIsInstance<StreamLink>(), true, which)
        }
        @JvmStatic fun onSubtitleDialogClick(which: Int, dialog: DialogInterface, player: ExoPlayer, labels: ArrayList<*>, overrides: ArrayList<*>) {
            // which indexes the overrides built alongside the labels, where entry 0 is null.
            applyTrackChoice(player, C.TRACK_TYPE_TEXT, overrides[which] as TrackSelectionOverride?)
            dialog.dismiss()
        }
        @JvmStatic fun onQualityDialogClick(which: Int, dialog: DialogInterface, player: ExoPlayer, labels: ArrayList<*>, overrides: ArrayList<*>) {
            applyTrackChoice(player, C.TRACK_TYPE_VIDEO, overrides[which] as TrackSelectionOverride?)
            dialog.dismiss()
        }
        @JvmStatic fun onAudioTrackDialogClick(which: Int, dialog: DialogInterface, player: ExoPlayer, labels: ArrayList<*>, overrides: ArrayList<*>) {
            applyTrackChoice(player, C.TRACK_TYPE_AUDIO, overrides[which] as TrackSelectionOverride?)
            dialog.dismiss()
        }

        /**
         * No override means the player chooses, except for subtitles, where it means none.
         */
        private fun applyTrackChoice(player: ExoPlayer, trackType: Int, override: TrackSelectionOverride?) {
            // Overrides of this type are cleared first, so an earlier pick never stays beside the
            // new one.
            val params = player.trackSelectionParameters.buildUpon().clearOverridesOfType(trackType)
            // Enabling the type matters after subtitles were switched off, or the override would
            // have nothing to act on.
            if (override != null) params.setTrackTypeDisabled(trackType, false).setOverrideForType(override)
            else if (trackType == C.TRACK_TYPE_TEXT) params.setTrackTypeDisabled(trackType, true)
            player.trackSelectionParameters = params.build()
        }
    }
}
