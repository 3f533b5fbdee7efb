/*
 * Wraps a single untyped value whose runtime type is fixed by the constructor that ran, and
 * records an integer kind alongside it. Depending on the constructor, the value is a preference
 * store, a subtitle parser factory, a content provider client, a ContentInfo builder, a consent
 * map, a header array, a main-thread Handler or something else. Every interface method casts the
 * value to the type it needs and does not check the kind, so a call on an instance built for
 * another purpose fails with a cast or null error. The companion object keeps a lazily created
 * shared instance and parses consent strings back into kind-27 holders.
 */
package app.compat

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import accessibility.ListenerApi26
import accessibility.ListenerLegacy
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.text.SubtitleDecoderFactory
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleDecoder
import androidx.media3.extractor.text.cea.Cea608Decoder
import androidx.media3.extractor.text.cea.Cea708Decoder
import androidx.work.impl.WorkDatabase
import app.bridge.ConsentLevel
import app.bridge.Listener
import app.bridge.MeasurementClient
import app.bridge.MeasurementService
import app.bridge.TrackType
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.j
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.AppMeasurementReceiver
import components.ComponentState
import components.ProfileSource
import config.ProfileConfig
import connection.ConnectionHolder
import connection.ConnectionUtil
import viewcontent.ContentInfoBuilder
import content.ContentResult
import dimensions.ProfileDimension
import encoding.Base64Coder
import events.EventSink
import fonts.FontRequestHolder
import handles.CallbackHandle
import headers.StringListBuilder
import input.ClipDataBuilder
import java.lang.reflect.InvocationTargetException
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import loaders.AssetLoader
import loaders.LoadRequest
import loaders.Loader
import loaders.RateLimiter
import loaders.ResourceHolder
import loaders.SourceFactory
import looper.MainLooperCallback
import platform.ContentInfoApi
import platform.HandlerFactory
import profiles.MediaProfile
import profiles.ProfileTrack
import records.ContentRecord
import wrapper.RootViewWrapper
import stream.ResponseSink
import subtitle.DecoderWrapper
import textutil.StringFormatter
import tracing.TracingHelper

class InputContentHolder : SubtitleDecoderFactory, ProfileSource, EventSink, ContentInfoBuilder, CallbackHandle, ResourceHolder, SourceFactory, Listener {
    /**
     * Only toString branches on this (16 and 27); other members ignore it, and the generic
     * constructor lets any kind pair with any value.
     */
    @JvmField
    val kind: Int

    @JvmField
    val value: Any?

    fun synchronizeOnValue() {
        // The block is empty, so its only effect is to wait until no other thread holds the
        // value's monitor; it throws if value is null.
        synchronized(value!!) {
        }
    }

    constructor(context: Context?, kind: Int) {
        this.kind = kind
        // Kind 23 gets a font request holder; every other kind builds a preference store, then
        // calls load before refresh, and throws if the store factory returns null.
        if (kind != 23) {
            val store = PreferenceStore.from(context)
            this.value = store
            store!!.load()
            store.refresh()
        } else {
            this.value = FontRequestHolder(context, 1)
        }
    }

    constructor(receiver: AppMeasurementReceiver?) {
        this.kind = 28
        // Throws for a null receiver, so a kind-28 holder never stores null.
        Preconditions.checkNotNull(receiver)
        this.value = receiver
    }

    constructor(uri: Uri?, description: ClipDescription?, thumbnail: Uri?) {
        this.kind = 22
        // API 25 and later build a ClipDataBuilder; older releases fall back to a ContentRecord
        // built from the same three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = ClipDataBuilder(uri, description, thumbnail)
        } else {
            this.value = ContentRecord(uri, description, thumbnail, 11)
        }
    }

    constructor(context: Context, uri: Uri?) {
        this.kind = 17
        // This can be null when no provider matches the URI; close and queryProvider both tolerate
        // that, and close must be called to release the client.
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri!!)
    }

    constructor(data: ClipData?, source: Int) {
        this.kind = 18
        // build, setExtras, setFlags and setLinkUri all cast value to ContentInfo.Builder, so they
        // only work on kind-18 holders.
        this.value = ContentInfoApi.newBuilder(data, source)
    }

    constructor(map: EnumMap<TrackType, out ConsentLevel?>?) {
        this.kind = 27
        // Copies the entries into a fresh map so later putLevel calls never change the caller's
        // map; a null map throws.
        this.value = EnumMap<TrackType, ConsentLevel?>(TrackType::class.java)
        (this.value as EnumMap<TrackType, ConsentLevel?>).putAll(map!!)
    }

    constructor(database: WorkDatabase) {
        this.kind = 9
        this.value = database
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                // The plain object only gives the instance a non-null value.
                this.value = Any()
                // The handler is constructed but not retained.
                Handler(Looper.getMainLooper(), MainLooperCallback(this, 0))
            }

            7 -> this.value = DefaultSubtitleParserFactory()
            13 -> this.value = AtomicLong()
            20 -> {
                if (Build.VERSION.SDK_INT >= 26) {
                    this.value = ListenerApi26(this)
                } else {
                    this.value = ListenerLegacy(this)
                }
            }

            // Kind 25 wraps a rate limiter built from 500L; the meaning of that number is not
            // shown.
            25 -> this.value = RateLimiter(500L)
            26 -> this.value = AtomicInteger(0)
            27 -> this.value = EnumMap<TrackType, ConsentLevel?>(TrackType::class.java)
            else -> {
                // Every kind not listed above, including unknown ones, ends up here with a Handler
                // on the main looper.
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the handler comes from createAsync; earlier releases reach the
                // three-argument constructor by reflection with the async flag set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper)
                } else {
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                            .newInstance(mainLooper, null, true)
                    } catch (e: InvocationTargetException) {
                        // InvocationTargetException must be caught before
                        // ReflectiveOperationException, its supertype, or constructor failures
                        // would be logged and hidden. Unchecked causes are rethrown unchanged and
                        // checked ones are wrapped.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    } catch (e: ReflectiveOperationException) {
                        // Any other reflective failure, such as the constructor being absent, logs
                        // a warning and falls back to an ordinary handler.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    }
                }
                this.value = handler
            }
        }
    }

    constructor(builder: StringListBuilder?) {
        this.kind = 16
        // Kind 16 keeps the entries as a flat array that toString reads in name and value pairs.
        this.value = builder!!.entries.toTypedArray<String>()
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    @Synchronized
    fun clearPreferences() {
        // Holds both this instance's monitor and the store's own lock, and the finally block
        // releases the lock even if the edit throws.
        val preferences = value as PreferenceStore?
        preferences!!.lock.lock()
        try {
            preferences.preferences.edit().clear().apply()
        } finally {
            preferences.lock.unlock()
        }
    }

    override fun close() {
        val client = value as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    override fun createDecoder(format: Format): SubtitleDecoder {
        val mimeType = format.sampleMimeType
        // A null MIME type skips the CEA cases and goes straight to the factory check.
        if (mimeType != null) {
            when (mimeType) {
                // Both CEA-608 variants and CEA-708 are decoded directly without consulting the
                // parser factory, which is why supportsFormat lists them separately.
                MimeTypes.APPLICATION_CEA608, MimeTypes.APPLICATION_MP4CEA608 -> {
                    return Cea608Decoder(
                        mimeType, format.accessibilityChannel,
                        16000L
                    )
                }

                MimeTypes.APPLICATION_CEA708 -> {
                    return Cea708Decoder(format.accessibilityChannel, format.initializationData)
                }
            }
        }

        // Any other format the factory rejects raises IllegalArgumentException with the MIME type
        // appended.
        if (!(this.value as DefaultSubtitleParserFactory).supportsFormat(format)) {
            throw IllegalArgumentException(
                StringFormatter.concat(
                    "Attempted to create decoder for unsupported MIME type: ",
                    mimeType
                )
            )
        }

        val subtitleParser = (this.value as DefaultSubtitleParserFactory).create(format)
        // The decoder name is the parser's simple class name plus "Decoder", so a parser class
        // named SsaParser gives "SsaParserDecoder".
        return DecoderWrapper(subtitleParser.javaClass.getSimpleName() + "Decoder", subtitleParser)
    }

    override fun createLoader(request: LoadRequest?): Loader? {
        // The request is not used; value must be an AssetManager, and this holder is passed to the
        // loader.
        val assetManager = value as AssetManager?
        return AssetLoader(0, assetManager, this)
    }

    override fun createProfile(): Any? {
        val defaultProfile = MediaProfile.DEFAULT
        // Each of the seven config fields is cast to the profile type it fills; a null config
        // throws.
        val config = this.value as ProfileConfig?
        return MediaProfile(
            config!!.firstDimension as ProfileDimension?, config!!.secondDimension as ProfileDimension?, config!!.thirdDimension as ProfileDimension?,
            config!!.fourthDimension as ProfileDimension?, config!!.firstTrack as ProfileTrack?, config!!.secondTrack as ProfileTrack?,
            config!!.record as ContentRecord?
        )
    }

    /**
     * The selection is fixed as "query = ?", so selectionArgs supply the single bound value.
     * Returns null when no client exists or the remote call fails, so callers must handle null.
     */
    override fun queryProvider(uri: Uri?, projection: Array<String?>?, selectionArgs: Array<String?>?): Cursor? {
        val client = value as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            return client.query(uri!!, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    override fun createAssetFetcher(assetManager: AssetManager?, assetPath: String?): DataFetcher<*>? {
        // Does not use value; the asset manager and path come only from the arguments.
        return j(assetManager, assetPath, 1)
    }

    /**
     * Returns null for every index.
     */
    fun getItem(index: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun getDefaultItem(index: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun hideSoftInput() {
        // Hides the keyboard for the view's window and does nothing when value is null.
        val view = value as View?
        if (view != null) {
            (view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    public override fun build(): ContentResult? {
        // The setters below forward to the same builder, so they must be called before build to
        // affect the result.
        return ContentResult(RootViewWrapper((this.value as ContentInfo.Builder).build()))
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoApi.setExtras(this.value as ContentInfo.Builder?, extras)
    }

    public override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(this.value as ContentInfo.Builder?, flags)
    }

    public override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(this.value as ContentInfo.Builder?, uri)
    }

    fun setEnabled(enabled: Boolean) {
        // value must be a ComponentState; its key and the enabled flag are forwarded to its
        // controller.
        val state = value as ComponentState
        state.controller.setState(state.key, enabled)
    }

    override fun supportsFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        // Accepts exactly the formats that createDecoder can handle, so a true result means
        // createDecoder will not throw for an unsupported MIME type.
        return (this.value as DefaultSubtitleParserFactory).supportsFormat(format) || MimeTypes.APPLICATION_CEA608 == mimeType || MimeTypes.APPLICATION_MP4CEA608 == mimeType || MimeTypes.APPLICATION_CEA708 == mimeType
    }

    fun handleCommand(command: Int, assignmentCode: Int, options: Bundle?): Boolean {
        return false
    }

    override fun logErrorEvent(origin: String?, errorMessage: String?, extras: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val client = value as MeasurementClient
        // Only an empty or null origin is logged; any named origin reaches the throw below.
        if (!empty) {
            // Fails if the service is missing.
            client.service as MeasurementService
            throw IllegalStateException("Unexpected call on client side")
        }
        // Logged with origin "auto" and name "_err", timestamped by the service clock.
        client.logEvent("auto", "_err", extras, true, true, (client.service as MeasurementService).clock.currentTimeMillis())
    }

    fun sendRequest(responseSink: ResponseSink?, body: ByteArray?) {
        // Begin is paired with a scope check on both the normal and exceptional paths.
        TracingHelper.begin()
        try {
            var buffer: StringBuilder
            // Route path "sync" gives "/sync" with no body; with a body it gives "/sync?" plus the
            // Base64 text and also sets payloadInQuery.
            if (body == null) {
                buffer = StringBuilder("/")
                buffer.append((this.value as ConnectionHolder).route.path)
            } else {
                buffer = StringBuilder("/")
                buffer.append((this.value as ConnectionHolder).route.path)
                (this.value as ConnectionHolder).payloadInQuery = true
                buffer.append("?")
                buffer.append(Base64Coder.instance.encode(body))
            }
            // Sending under the transport lock means concurrent requests on one transport go out
            // one at a time.
            synchronized((this.value as ConnectionHolder).transport.lock) {
                ConnectionUtil.send((this.value as ConnectionHolder).transport, responseSink, buffer.toString())
            }
        } catch (e: Throwable) {
            // Closing the tracing scope only checks that it is present.
            try {
                Objects.requireNonNull(TracingHelper.scope)
            } catch (e1: Throwable) {
                // A failing scope check is attached as suppressed, so the original exception is
                // still the one rethrown.
                e.addSuppressed(e1)
            }
            throw e
        }
        Objects.requireNonNull(TracingHelper.scope)
    }

    fun setLevelFromCode(trackType: TrackType?, levelCode: Int) {
        var level: ConsentLevel?
        when (levelCode) {
            30 -> {
                level = ConsentLevel.INITIALIZATION
            }

            -10 -> {
                level = ConsentLevel.MANIFEST
            }

            -20, 0 -> {
                level = ConsentLevel.API
            }

            -30 -> {
                level = ConsentLevel.TCF
            }

            else -> {
                level = ConsentLevel.UNSET
            }
        }
        putLevel(trackType, level)
    }

    fun putLevel(trackType: TrackType?, level: ConsentLevel?) {
        (this.value as EnumMap<TrackType, ConsentLevel?>).put(trackType!!, level)
    }

    override fun toString(): String {
        if (this.kind != 16) {
            // Kind 27 emits "1" followed by one code per TrackType in declaration order, using
            // UNSET's code for missing entries; parse reads this format back.
            if (this.kind == 27) {
                val stringBuilder = StringBuilder("1")
                for (type in TrackType.values()) {
                    val level = (this.value as EnumMap<TrackType, ConsentLevel?>)[type]
                    if (level == null) {
                        stringBuilder.append(ConsentLevel.UNSET.code)
                    } else {
                        stringBuilder.append(level.code)
                    }
                }
                return stringBuilder.toString()
            }
            // All other kinds use the default object string.
            return super.toString()
        }

        val b = StringBuilder()

        val array = this.value as Array<String?>
        // The count is rounded down, so an odd trailing element is dropped: ["A","1","B"] gives
        // "A: 1\n".
        for (i in 0..<array.size / 2) {
            b.append(array.getOrNull(i * 2))
            b.append(": ")
            b.append(array.getOrNull((i * 2) + 1))
            b.append("\n")
        }

        return b.toString()
    }

    companion object {
        @JvmField
        var cachedInstance: InputContentHolder? = null

        @JvmField
        var fallbackInstance: InputContentHolder? = null

        @JvmStatic
        @Synchronized
        fun from(context: Context?): InputContentHolder? {
            // Passes the application context instead of the caller's; a null context throws.
            return getInstance(context!!.getApplicationContext())
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): InputContentHolder? {
            // Synchronized on the companion so only one instance is created; the first caller's
            // context is used and later contexts are ignored.
            if (cachedInstance == null) {
                cachedInstance = InputContentHolder(context, 0)
            }
            return cachedInstance
        }

        @JvmStatic
        fun parse(value: String?): InputContentHolder? {
            // Requires a leading '1' and at least one character per track type after it; anything
            // shorter or with another prefix yields an all-unset kind-27 holder, and null throws.
            if (value!!.length > TrackType.values().size && value.get(0) == '1') {
                val consentLevels = EnumMap<TrackType, ConsentLevel>(TrackType::class.java)
                var i = 1
                for (type in TrackType.values()) {
                    // Characters are read in TrackType declaration order, and any extra characters
                    // past the last type are ignored.
                    val levelCode = value.get(i++)
                    // A character that matches no level's code becomes UNSET.
                    var consentLevel: ConsentLevel = ConsentLevel.UNSET
                    for (v in ConsentLevel.values()) {
                        if (v.code == levelCode) {
                            consentLevel = v
                            break
                        }
                    }

                    consentLevels[type] = consentLevel
                }
                return InputContentHolder(consentLevels)
            }

            return InputContentHolder(27)
        }
    }
}
