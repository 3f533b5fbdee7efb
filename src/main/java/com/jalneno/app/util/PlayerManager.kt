/*
 * Owns one shared ExoPlayer for live channels and decides which stream URL it plays. play() sends
 * a channel either straight to a list of links or through resolveJsonAndPlay. That path fetches
 * the URL, parses any JSON link list, and races up to five links to pick the first that delivers
 * data. playCurrentLink applies the merged global and per-link headers to the shared HTTP factory
 * and starts the chosen link. Player errors call handleFailover, which retries or steps to the
 * next link via the main-thread handler, and release() tears everything down so the next getPlayer
 * call rebuilds it.
 */
package com.jalneno.app.util

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import com.jalneno.app.model.LiveChannel
import com.jalneno.app.model.StreamLink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import org.json.JSONArray
import org.json.JSONObject

import java.net.HttpURLConnection
import java.net.URL

/**
 * Holds all playback state as a singleton, so every caller shares one player, one link list and
 * one links listener.
 */
@UnstableApi
object PlayerManager {

    /**
     * Created together with the first player; its callback may restart playback after a network
     * change, and release() drops it.
     */
    private var networkMonitor: NetworkMonitor? = null
    /**
     * Built anew each time getPlayer creates a player; saveProgress writes through it.
     */
    var resumeManager: ResumeManager? = null

    var currentPlaylistName: String = "Default Playlist"
    /**
     * Set by play() before any resolution starts; used to find the channel in channelList and to
     * ignore a repeated play() while its links are still resolving.
     */
    var currentChannel: LiveChannel? = null
    /**
     * Copied from the channel in play() and passed on every saveProgress call.
     */
    private var isCurrentFavorite: Boolean = false
    /**
     * play() replaces it only when given a non-empty list; release() empties it, which resets the
     * index to -1 through the setter.
     */
    var channelList: List<LiveChannel> = emptyList()
        // A new list keeps the playing channel's position in it, so next/previous go on from there.
        set(value) { field = value; currentChannelIndex = value.indexOfFirst { it.id == currentChannel?.id } }
    /**
     * Zero-based position of currentChannel in channelList, or -1 when unknown; playNext and
     * playPrevious search by id again before stepping if it is -1.
     */
    private var currentChannelIndex: Int = -1

    /**
     * Volatile so other threads see the latest assignment made by getPlayer or release().
     */
    @Volatile
    private var player: ExoPlayer? = null

    /**
     * The meter feeds the player's bandwidth estimates, and its listener adds each transfer's byte
     * count to totalBytesUsed.
     */
    private var bandwidthMeter: DefaultBandwidthMeter? = null
    private var bandwidthListener: BandwidthMeter.EventListener? = null
    /**
     * Reset to zero by each play(), so it counts bytes since the current channel started.
     */
    var totalBytesUsed: Long = 0
        private set

    // Headers applied to every request
    private var globalHeaders: Map<String, String> = emptyMap()
    /**
     * Candidate URLs for the current channel, in the order failover walks them.
     */
    var backupLinks: List<StreamLink> = emptyList()
        private set
    /**
     * Index into backupLinks of the link being played; handleFailover can leave it equal to
     * backupLinks.size once the last link has failed.
     */
    var currentLinkIndex: Int = 0
        private set
    /**
     * True when a link was chosen through playWithFailover with isManual set; such a link gets one
     * extra retry before failover moves on.
     */
    private var isManualSelection: Boolean = false
    private var manualRetryCount: Int = 0
    /**
     * Set by setPlayerActiveState; the network monitor restarts playback only while this is true.
     */
    private var isUserActiveInPlayer: Boolean = false
    /**
     * The running resolution; cancelled when a new channel starts or release() runs, so a late
     * result can't overwrite newer links.
     */
    private var resolveJob: Job? = null
    /**
     * True from the start of a resolution until its links are applied, letting play() ignore a
     * second request for the same channel meanwhile.
     */
    private var isResolvingJson: Boolean = false

    /**
     * Shared by every media source the player creates, so playCurrentLink can change its headers
     * and user agent before each new item; redirects between http and https are followed and both
     * timeouts are 8 seconds.
     */
    private val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(true)
        .setConnectTimeoutMs(8000)
        .setReadTimeoutMs(8000)
        .setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")

    /**
     * Receives the link list whenever it changes, including the empty list at the start of play(),
     * and a short message when a resolution fetch fails.
     */
    interface OnLinksListener {
        fun onLinksUpdated(links: List<StreamLink>)
        fun onLinksError(error: String)
    }
    /**
     * Main-thread scope for resolution; the supervisor keeps one failed child from cancelling the
     * rest, and release() cancels only its children so the scope stays usable.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Runs retries and network restarts on the main thread; play() and release() clear all of its
     * pending callbacks.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    private var linksListener: OnLinksListener? = null

    /**
     * A new listener gets the current links at once, so a screen opened mid-playback can show them
     * without waiting for the next change.
     */
    fun setOnLinksListener(listener: OnLinksListener?) {
        linksListener = listener
        if (backupLinks.isNotEmpty() && listener != null) {
            listener.onLinksUpdated(backupLinks)
        }
    }

    /**
     * Replaces, rather than merges into, the headers sent with every request; per-link or
     * per-channel headers added later override any key they share.
     */
    fun setGlobalHeaders(headers: Map<String, String>) {
        globalHeaders = headers
    }

    // MIME type detection helper
    private fun detectMimeType(url: String): String? {
        // Matches on the end of the URL ignoring case, so a query string after the extension gives
        // null: a link ending in .m3u8 maps to HLS, while one ending in .m3u8?token=1 is left for
        // the player to infer. Only rtsp is matched at the start.
        return when {
            url.endsWith(".m3u8", ignoreCase = true) -> MimeTypes.APPLICATION_M3U8
            url.endsWith(".mpd", ignoreCase = true) -> MimeTypes.APPLICATION_MPD
            url.endsWith(".ism", ignoreCase = true) || url.endsWith("/manifest", ignoreCase = true) -> MimeTypes.APPLICATION_SS
            url.startsWith("rtsp", ignoreCase = true) -> MimeTypes.APPLICATION_RTSP
            url.endsWith(".ts", ignoreCase = true) -> MimeTypes.VIDEO_MP2T
            url.endsWith(".mp4", ignoreCase = true) -> MimeTypes.VIDEO_MP4
            url.endsWith(".mkv", ignoreCase = true) -> MimeTypes.VIDEO_MATROSKA
            else -> null // Let ExoPlayer decide
        }
    }

    /**
     * Builds the player and its helpers on the first call and returns the same instance until
     * release(); synchronized so two callers can't each build one. Only the application context is
     * kept, so an Activity passed in is not held.
     */
    @Synchronized
    fun getPlayer(context: Context): ExoPlayer {
        val applicationContext = context.applicationContext
        if (player == null) {
            // The listener runs on the main looper and adds each transfer's bytes to
            // totalBytesUsed.
            bandwidthMeter = DefaultBandwidthMeter.Builder(applicationContext).build().also { meter ->
                 bandwidthListener = BandwidthMeter.EventListener { 
                     _, bytes, _ -> 
                     totalBytesUsed += bytes
                 }
                 meter.addEventListener(Handler(Looper.getMainLooper()), bandwidthListener!!)
            }
            
            // Initialize Network Monitor
            if (networkMonitor == null) {
                networkMonitor = NetworkMonitor(applicationContext).also { monitor ->
                    // Restart playback if the player is idle or stopped on an error
                    monitor.setListener {
                        // The check runs on the main thread and restarts only when the user is in
                        // the player and the player is idle or holds an error, so a healthy stream
                        // is left alone.
                        retryHandler.post {
                            if (isUserActiveInPlayer &&
                                (player?.playbackState == Player.STATE_IDLE || player?.playerError != null)) {
                                player?.prepare()
                                player?.play()
                            }
                        }
                    }
                }
            }
            
            val dataSourceFactory = DefaultDataSource.Factory(applicationContext)
            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory).apply {
                // Loads go through the shared httpDataSourceFactory, so header and user-agent
                // changes made by playCurrentLink apply to the next item prepared.
                setDataSourceFactory(httpDataSourceFactory)
            }

            // Buffers at least 45 s and at most 60 s, starts once 1 s is buffered and resumes
            // after a stall at 3 s; time limits win over byte limits.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    45000, // 45s Min
                    60000, // 60s Max
                    1000,  // 1s Start
                    3000   // 3s Rebuffer
                )
                .setPrioritizeTimeOverSizeThresholds(true)
                .build()

            // The true argument lets the player take and give up audio focus itself, and the
            // network wake mode keeps the device and Wi-Fi awake while streaming.
            try {
                player = ExoPlayer.Builder(applicationContext)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                            .setUsage(C.USAGE_MEDIA)
                            .build(),
                        true
                    )
                    .setHandleAudioBecomingNoisy(true)
                    .setWakeMode(C.WAKE_MODE_NETWORK)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setBandwidthMeter(bandwidthMeter!!)
                    .setLoadControl(loadControl)
                    .build()
            } catch (e: Exception) {
                Log.e("PlayerManager", "FATAL: ExoPlayer init failed", e)
            }

            // If the configured build threw, a plain player is built so the method can still
            // return an instance; it has none of the custom buffering, header factory or meter.
            if (player == null) {
                player = ExoPlayer.Builder(applicationContext).build()
            }
             
            // A new ResumeManager replaces any earlier one each time a player is built.
            resumeManager = ResumeManager(applicationContext)
            
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Every state change, including buffering and end of stream, stores the
                    // current position.
                    saveProgress()
                }
                override fun onPlayerError(error: PlaybackException) {
                    // Turns the error code into its constant name for the log; codes at or above
                    // CUSTOM_ERROR_CODE_BASE are app-defined, and any other unmatched code is
                    // reported as invalid.
                    val errorDesc = when (error.errorCode) {
                        PlaybackException.ERROR_CODE_DISCONNECTED -> "ERROR_CODE_DISCONNECTED"
                        PlaybackException.ERROR_CODE_NOT_SUPPORTED -> "ERROR_CODE_NOT_SUPPORTED"
                        PlaybackException.ERROR_CODE_PERMISSION_DENIED -> "ERROR_CODE_PERMISSION_DENIED"
                        PlaybackException.ERROR_CODE_BAD_VALUE -> "ERROR_CODE_BAD_VALUE"
                        PlaybackException.ERROR_CODE_INVALID_STATE -> "ERROR_CODE_INVALID_STATE"
                        PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
                        PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
                        PlaybackException.ERROR_CODE_CONTENT_ALREADY_PLAYING -> "ERROR_CODE_CONTENT_ALREADY_PLAYING"
                        PlaybackException.ERROR_CODE_END_OF_PLAYLIST -> "ERROR_CODE_END_OF_PLAYLIST"
                        PlaybackException.ERROR_CODE_SETUP_REQUIRED -> "ERROR_CODE_SETUP_REQUIRED"
                        PlaybackException.ERROR_CODE_SKIP_LIMIT_REACHED -> "ERROR_CODE_SKIP_LIMIT_REACHED"
                        PlaybackException.ERROR_CODE_NOT_AVAILABLE_IN_REGION -> "ERROR_CODE_NOT_AVAILABLE_IN_REGION"
                        PlaybackException.ERROR_CODE_PARENTAL_CONTROL_RESTRICTED -> "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"
                        PlaybackException.ERROR_CODE_CONCURRENT_STREAM_LIMIT -> "ERROR_CODE_CONCURRENT_STREAM_LIMIT"
                        PlaybackException.ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED -> "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"
                        PlaybackException.ERROR_CODE_AUTHENTICATION_EXPIRED -> "ERROR_CODE_AUTHENTICATION_EXPIRED"
                        PlaybackException.ERROR_CODE_UNSPECIFIED -> "ERROR_CODE_UNSPECIFIED"
                        PlaybackException.ERROR_CODE_REMOTE_ERROR -> "ERROR_CODE_REMOTE_ERROR"
                        PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
                        PlaybackException.ERROR_CODE_TIMEOUT -> "ERROR_CODE_TIMEOUT"
                        PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
                        PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> "ERROR_CODE_IO_UNSPECIFIED"
                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                        PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
                        PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
                        PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> "ERROR_CODE_IO_FILE_NOT_FOUND"
                        PlaybackException.ERROR_CODE_IO_NO_PERMISSION -> "ERROR_CODE_IO_NO_PERMISSION"
                        PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
                        PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
                        PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
                        PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
                        PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
                        PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
                        PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> "ERROR_CODE_DECODER_INIT_FAILED"
                        PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> "ERROR_CODE_DECODER_QUERY_FAILED"
                        PlaybackException.ERROR_CODE_DECODING_FAILED -> "ERROR_CODE_DECODING_FAILED"
                        PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
                        PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                        PlaybackException.ERROR_CODE_DECODING_RESOURCES_RECLAIMED -> "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"
                        PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
                        PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
                        PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
                        PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
                        PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> "ERROR_CODE_DRM_UNSPECIFIED"
                        PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
                        PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
                        PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR -> "ERROR_CODE_DRM_CONTENT_ERROR"
                        PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
                        PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
                        PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> "ERROR_CODE_DRM_SYSTEM_ERROR"
                        PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED -> "ERROR_CODE_DRM_DEVICE_REVOKED"
                        PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
                        else -> if (error.errorCode >= PlaybackException.CUSTOM_ERROR_CODE_BASE) "custom error code" else "invalid error code"
                    }
                    Log.e("PlayerManager", "Playback Error: $errorDesc", error)
                    // Every playback error, whatever its code, goes to failover.
                    handleFailover(applicationContext)
                }
            })
        }
        // Non-null here because both build paths assign player inside this synchronized block.
        return player!!
    }

    private fun resolveJsonAndPlay(context: Context, url: String, channelHeaders: Map<String, String> = emptyMap()) {
        val appContext = context.applicationContext
        
        // Cancel any pending resolution
        resolveJob?.cancel()
        
        // Launched on the main scope so the final step can touch listener and player state
        // directly.
        resolveJob = scope.launch {
            val links = withContext(Dispatchers.IO) {
                var conn: HttpURLConnection? = null
                try {
                    conn = URL(url).openConnection() as HttpURLConnection
                    // Channel headers are added after global ones, so a key in both takes the
                    // channel's value; the short default user agent is added only when the exact
                    // key User-Agent is absent.
                    val mergedHeaders = mutableMapOf<String, String>()
                    mergedHeaders.putAll(globalHeaders)
                    mergedHeaders.putAll(channelHeaders)

                    for (entry in mergedHeaders) {
                         conn.setRequestProperty(entry.key, entry.value)
                    }
                    // Add default UA if missing
                    if (!mergedHeaders.containsKey("User-Agent")) {
                        conn.setRequestProperty("User-Agent", "Mozilla/5.0")
                    }

                    // Ten-second timeouts; a timeout throws into the catch, which plays the URL
                    // itself.
                    conn.connectTimeout = 10000
                    conn.readTimeout = 10000
                    conn.instanceFollowRedirects = true 
                    
                    // Reading the input stream sends the request, and an error status makes it
                    // throw into the catch.
                    val body = conn.inputStream
                    // A media body (a file or a live stream) is not read: the URL itself is played.
                    val type = conn.contentType ?: ""
                    // For example a content type of video/mp2t skips parsing, while
                    // application/json, text/plain or a missing type gets the body read.
                    if (type.isNotEmpty() && !type.contains("json") && !type.startsWith("text/")) return@withContext listOf(StreamLink("Primary", url))
                    // Trimmed so leading whitespace doesn't stop parseAnyJson from recognising an
                    // opening bracket or brace.
                    val text = body.bufferedReader().use { it.readText() }.trim()
                    parseAnyJson(text, url)
                } catch (e: Exception) {
                    Log.e("PlayerManager", "JSON resolution failed for $url", e)
                    // The listener is told on the main thread, then the raw URL becomes the only
                    // link, so playback is still attempted.
                    withContext(Dispatchers.Main) {
                        linksListener?.onLinksError("Connection failed")
                    }
                    listOf(StreamLink("Primary", url))
                } finally {
                    // Runs on every path, including the early return for media content.
                    conn?.disconnect()
                }
            }
            
            // Fastest Link Selection Logic
            // Only run the speed test when there are multiple links.
            val bestIndex = if (links.size > 1) {
                // For example, three links where the second answers first give index 1.
                findFastestLink(links)
            } else {
                0
            }

            // Links, index and flag change on the main thread before the listener hears of them
            // and playback starts.
            withContext(Dispatchers.Main) {
                backupLinks = links
                currentLinkIndex = bestIndex 
                isResolvingJson = false
                linksListener?.onLinksUpdated(links)
                playCurrentLink(appContext)
            }
        }
    }

    /**
     * Starts one GET per candidate on its own IO scope and returns the index of the first that
     * answers 200 and yields at least one byte within 4 seconds, or 0 when none does. The index is
     * a position in links, since the probed links are its first five.
     */
    private suspend fun findFastestLink(links: List<StreamLink>): Int = withContext(Dispatchers.IO) {
        // Probe up to five links in parallel; the first one that delivers data wins
        val validCandidates = links.take(5) 
        
        // Guards a direct call with an empty list; resolveJsonAndPlay only calls this with two or
        // more links.
        if (validCandidates.isEmpty()) return@withContext 0
        
        // Unlimited capacity lets every successful probe send without suspending or failing; only
        // the first value sent is received.
        val winnerChannel = Channel<Int>(Channel.UNLIMITED)
        // A separate scope so all losing probes can be cancelled at once in the finally block.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        
        validCandidates.forEachIndexed { index, link ->
            scope.launch {
                var conn: HttpURLConnection? = null
                try {
                    conn = URL(link.url).openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    // Tighter than the resolution timeouts so a slow server drops out of the race
                    // early.
                    conn.connectTimeout = 3000 
                    conn.readTimeout = 4000
                    
                    // Apply Headers
                    val mergedHeaders = mutableMapOf<String, String>()
                    mergedHeaders.putAll(globalHeaders)
                    // Link headers override global ones; the browser-style user agent below is
                    // added only when neither set one.
                    try { mergedHeaders.putAll(link.headers) } catch(e:Exception){} 
                    
                    if (!mergedHeaders.containsKey("User-Agent")) {
                        mergedHeaders["User-Agent"] = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
                    }
                    for (entry in mergedHeaders) {
                        conn.setRequestProperty(entry.key, entry.value)
                    }
                    
                    // Only status 200 counts; a single read of up to 64 KB proves bytes arrive,
                    // and a read of 0 or -1 is ignored.
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        val buf = ByteArray(65536) // 64KB buffer
                        val read = conn.inputStream.read(buf)
                        if (read > 0) {
                            // Probes that succeed later just queue extra indexes that are never
                            // read.
                            winnerChannel.trySend(index)
                        }
                    }
                } catch (e: Exception) {
                    // Ignore errors
                } finally {
                    try { conn?.disconnect() } catch(e: Exception) {}
                }
            }
        }

        try {
            // Waits at most 4 seconds for the first winner; the timeout exception is caught and
            // gives index 0.
            withTimeout(4000) { winnerChannel.receive() }
        } catch (e: Exception) {
            0
        } finally {
            // Cancels probes still connecting or reading so they stop using the network.
            scope.cancel()
        }
    }

    /**
     * Accepts a top-level array of URL strings, or an object whose streams array holds URL strings
     * or objects with name and url. Names default to Stream plus the 1-based position, so
     * {"streams":["a",{"url":"b"}]} gives Stream 1 for a and Stream 2 for b. Objects with a
     * missing or empty url are skipped, but the numbering still counts their slot.
     */
    private fun parseAnyJson(jsonStr: String, originalUrl: String): List<StreamLink> {
        val result = ArrayList<StreamLink>()
        try {
            if (jsonStr.startsWith("[")) {
                 val arr = JSONArray(jsonStr)
                 for (i in 0 until arr.length()) result.add(StreamLink("Stream ${i+1}", arr.getString(i)))
            } else if (jsonStr.startsWith("{")) {
                 val obj = JSONObject(jsonStr)
                 val linksArr = when {
                     obj.has("streams") -> obj.getJSONArray("streams")
                     else -> null
                 }
                 
                 if (linksArr != null) {
                    for (i in 0 until linksArr.length()) {
                         val item = linksArr.get(i)
                         if (item is String) result.add(StreamLink("Stream ${i+1}", item))
                         else if (item is JSONObject) {
                             result.add(StreamLink(item.optString("name", "Stream ${i+1}"), item.optString("url", "")).let { if(it.url.isNotEmpty()) it else null } ?: continue)
                         }
                    }
                 }
            }
        } catch (e: Exception) { }
        // Any parse error is swallowed and links read before it are kept; if none were found the
        // original URL is played as Primary, so callers always get at least one link.
        if (result.isEmpty()) result.add(StreamLink("Primary", originalUrl))
        return result
    }

    private fun playCurrentLink(context: Context) {
        // Does nothing when the index is past the list, which is where handleFailover leaves it
        // after the last link fails.
        if (currentLinkIndex >= backupLinks.size) return
        val link = backupLinks[currentLinkIndex]
        val exoPlayer = getPlayer(context)
        
        // Apply Headers via HttpDataSource Factory
        val headers = LinkedHashMap<String, String>()
        // Global headers first, then the link's, so link values win on shared keys.
        headers.putAll(globalHeaders)
        try { headers.putAll(link.headers) } catch (e: Exception) {}

        // When headers exist but none is User-Agent, the user agent keeps whatever value the
        // factory last had.
        if (headers.isNotEmpty()) {
            // Set on the shared factory, so these headers go with every request the next item
            // makes, including segment fetches.
            httpDataSourceFactory.setDefaultRequestProperties(headers)
            // Ensure UA is set if present
            headers["User-Agent"]?.let { httpDataSourceFactory.setUserAgent(it) }
        } else {
             // With no headers, request properties are cleared and the user agent is set to a
             // fixed browser-style string that differs from the one set when the factory was
             // built.
             httpDataSourceFactory.setDefaultRequestProperties(emptyMap())
             // Reset to the default user agent
             httpDataSourceFactory.setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36")
        }

        val uri = Uri.parse(link.url)
        // Null leaves format detection to the player, for example for a URL with a query string.
        val inferredMime = detectMimeType(link.url)
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMimeType(inferredMime)
            .build()

        // Replaces any current item; playWhenReady and play() both make it start as soon as enough
        // is buffered.
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        exoPlayer.play()
    }

    /**
     * Called from the player's error listener. A manual link's first error retries it after 1 s;
     * after that, or for automatic links, the index moves on and the next link starts after 0.5 s.
     * With three links and index 2 failing, the index becomes 3, nothing is posted and playback
     * stays stopped until play() or playWithFailover is called.
     */
    fun handleFailover(context: Context) {
        // Retry a manually selected link once before moving to the next one
        if (isManualSelection && manualRetryCount < 1) {
            manualRetryCount++
            retryHandler.postDelayed({ playCurrentLink(context) }, 1000)
        } else {
            currentLinkIndex++
            if (currentLinkIndex < backupLinks.size) {
                // Once failover moves on, the new link counts as automatic and gets no extra
                // retry; listeners are notified again so they can read the new currentLinkIndex.
                isManualSelection = false
                linksListener?.onLinksUpdated(backupLinks)
                retryHandler.postDelayed({ playCurrentLink(context) }, 500)
            } else {
                isManualSelection = false 
            }
        }
    }

    /**
     * True while a link after the current one exists; for an empty list size - 1 is -1, so it is
     * false.
     */
    fun hasNextLink() = (currentLinkIndex < backupLinks.size - 1)

    /**
     * Marks whether the player screen is in use; leaving pauses playback and stops
     * network-triggered restarts.
     */
    fun setPlayerActiveState(isActive: Boolean) {
        isUserActiveInPlayer = isActive
        if (!isActive) pause()
    }

    fun isPlaying(): Boolean = player?.isPlaying ?: false
    fun play() { player?.play() }
    fun pause() { player?.pause() }
    fun seekTo(pos: Long) { player?.seekTo(pos) }
    fun togglePlayPause(context: Context) = if (isPlaying()) pause() else play()
    /**
     * Moves 10 seconds forward from the current position; seekBackward moves the same amount back.
     */
    fun seekForward() { player?.let { it.seekTo(it.currentPosition + 10000) } }
    fun seekBackward() { player?.let { it.seekTo(it.currentPosition - 10000) } }
    /**
     * Steps to the following channel, wrapping from the last to the first, and returns false only
     * for an empty list. When the channel isn't in the list, -1 + 1 gives 0, so playback starts at
     * the first channel. The chosen index is passed to play() so it isn't searched for again.
     */
    fun playNext(context: Context): Boolean {
        if (channelList.isEmpty()) return false
        if (currentChannelIndex == -1 && currentChannel != null) {
             currentChannelIndex = channelList.indexOfFirst { it.id == currentChannel?.id }
        }
        var next = currentChannelIndex + 1
        if (next >= channelList.size) next = 0
        play(context, channelList[next], currentChannelIndex = next)
        return true
    }

    /**
     * Mirror of playNext: from index 0, or from -1 when the channel isn't found, it wraps to the
     * last channel, so a list of 5 gives index 4.
     */
    fun playPrevious(context: Context): Boolean {
        if (channelList.isEmpty()) return false
        if (currentChannelIndex == -1 && currentChannel != null) {
             currentChannelIndex = channelList.indexOfFirst { it.id == currentChannel?.id }
        }
        var prev = currentChannelIndex - 1
        if (prev < 0) prev = channelList.size - 1
        play(context, channelList[prev], currentChannelIndex = prev)
        return true
    }

    /**
     * One-based for display; 0 when the channel isn't in the list.
     */
    val currentChannelNumber: Int get() = if (currentChannelIndex >= 0) currentChannelIndex + 1 else 0
    /**
     * Bytes divided by 1,048,576, so 5,242,880 bytes gives 5.0.
     */
    val totalDataUsedMB: Double get() = totalBytesUsed / (1024.0 * 1024.0)

    /**
     * Starts a channel from scratch: clears pending work, the old item and the link list, records
     * the channel and its index, then picks a path by URL ending. Endings are matched
     * case-sensitively; .m3u8, .ts and .mpd play directly, and .json, .php or any other ending
     * goes through resolution.
     */
    fun play(context: Context, channel: LiveChannel, list: List<LiveChannel> = emptyList(), currentChannelIndex: Int = -1) {
        // Repeated taps on a channel still resolving are ignored so its fetch isn't restarted.
        if (isResolvingJson && currentChannel?.id == channel.id) return
        
        // Reset the resolving flag so new input is accepted
        isResolvingJson = false
        
        isManualSelection = false
        manualRetryCount = 0
        resolveJob?.cancel()
        // Drops queued retries of the previous channel so they can't start its links over the new
        // one.
        retryHandler.removeCallbacksAndMessages(null)

        val exoPlayer = getPlayer(context)
        // Stopping first keeps the old stream from playing while resolution runs.
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        backupLinks = emptyList()
        // Listeners see an empty list while the new channel's links are not known yet.
        linksListener?.onLinksUpdated(backupLinks)

        currentChannel = channel
        isCurrentFavorite = channel.isFavorite
        
        // The setter runs after currentChannel is set, so its search already finds the new
        // channel; the next line then applies any given index.
        if (list.isNotEmpty()) this.channelList = list
        // The parameter shadows the property, hence this.; a value of -1 means search by id.
        this.currentChannelIndex = if (currentChannelIndex == -1) this.channelList.indexOfFirst { it.id == channel.id } else currentChannelIndex
        
        // Starts the byte counter over for this channel.
        totalBytesUsed = 0

        val rawUrl = channel.streamUrl
        if (rawUrl.endsWith(".json") || rawUrl.endsWith(".php")) {
            isResolvingJson = true
            resolveJsonAndPlay(context, rawUrl, channel.headers)
        } else {
            if (rawUrl.endsWith(".m3u8") || rawUrl.endsWith(".ts") || rawUrl.endsWith(".mpd")) {
                isResolvingJson = false
                // When backupUrls is non-empty the links come only from it, so streamUrl plays
                // only if it is listed there too; every link carries the channel's headers.
                val links = if (channel.backupUrls.isNotEmpty()) {
                    channel.backupUrls.mapIndexed { index, url -> StreamLink("Stream ${index+1}", url, channel.headers) }
                } else listOf(StreamLink("Primary", rawUrl, channel.headers))
                playWithFailover(context, links)
            } else {
                isResolvingJson = true
                resolveJsonAndPlay(context, rawUrl, channel.headers)
            }
        }
    }

    /**
     * Entry point for an explicit link list, such as a user choosing a link: isManual gives the
     * start link one retry before failover, and startIndex picks it. Clearing isResolvingJson lets
     * a later play() of the same channel go through.
     */
    fun playWithFailover(context: Context, links: List<StreamLink>, isManual: Boolean = false, startIndex: Int = 0) {
        backupLinks = links
        isManualSelection = isManual
        currentLinkIndex = startIndex
        manualRetryCount = 0
        isResolvingJson = false
        linksListener?.onLinksUpdated(links)
        playCurrentLink(context)
    }

    /**
     * Saves progress first, while the player still exists, then cancels resolution, queued retries
     * and scope children before releasing the player. Clearing channelList through its setter
     * resets the channel index to -1, and a later getPlayer builds a fresh player, meter and
     * monitor.
     */
    fun release() {
        saveProgress()
        isResolvingJson = false
        resolveJob?.cancel()
        retryHandler.removeCallbacksAndMessages(null)
        scope.coroutineContext.cancelChildren()
        player?.apply { stop(); release() }
        player = null // Release instance
        bandwidthListener?.let { bandwidthMeter?.removeEventListener(it) }
        bandwidthMeter = null
        bandwidthListener = null
        currentChannel = null
        backupLinks = emptyList()
        channelList = emptyList()
        linksListener = null
        networkMonitor?.release()
        networkMonitor = null
    }

    /**
     * Passes position, duration and speed with the favourite flag; for a live stream the player
     * reports duration as C.TIME_UNSET. Does nothing when no player exists.
     */
    fun saveProgress() {
        player?.let { p ->
            resumeManager?.saveProgress(
                null, null, p.currentPosition, p.duration,
                null, null, p.playbackParameters.speed, isCurrentFavorite, 0
            )
        }
    }
}
