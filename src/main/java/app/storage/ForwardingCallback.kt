/*
 * Implements many callback interfaces and forwards each call to the object in target, cast to
 * whatever type that call expects, so a call whose target has the wrong type fails with a
 * ClassCastException. Where one method serves several callbacks (invoke, handle, then), kind picks
 * the static helper that gets target and the argument. commitContent turns content committed by an
 * input method into a clip-based content info, first requesting permission when needed, and passes
 * it to the target view. The database create method builds a framework open helper for a named
 * database, using target as the Context.
 */
package app.storage

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.media3.cast.CastPlayer
import androidx.media3.common.FlagSet
import androidx.media3.common.Timeline
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory
import compat.InputContentInfoImpl
import app.compat.InputContentHolder
import androidx.media3.common.util.ListenerSet.IterationFinishedEvent
import listeners.ListenerEvent
import flowable.BaseEmitter
import framework.FrameworkOpenHelper
import futures.FutureResult
import input.CommitContentListener
import media.MediaQueueHolder
import androidx.media3.datasource.cache.CacheWriter.ProgressListener
import rx.Emitter
import rx.OnSubscribe
import sei.SeiConsumer
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import transport.EventTransport
import viewcontent.ContentCompat
import viewcontent.ContentInfoBuilder
import viewcontent.LegacyContentInfoBuilder
import widget.InputView

/**
 * Callback adapter that forwards each interface call to [target];
 * [kind] picks the handler where several callbacks share one method.
 */
class ForwardingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OpenHelperFactory,
    androidx.media3.extractor.g_2,
    OnSubscribe,
    ProgramaticContextualTriggers.Listener,
    MetricsLoggerClient.EngagementMetricsLoggerInterface,
    EventListener.Factory,
    ListenerEvent<Any?>,
    IterationFinishedEvent<Any?>,
    FutureResult,
    CommitContentListener,
    SeiConsumer,
    ProgressiveMediaExtractor.Factory,
    Consumer<Any?>,
    ProgressListener,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?> {
    /* Hands content committed by an input method to the view; true when the view consumed it. */
    fun commitContent(
        inputContent: InputContentHolder,
        flags: Int,
        bundle: Bundle?
    ): Boolean {
        // extras may later point to a fresh or copied bundle, so the caller's bundle is never
        // modified.
        var extras = bundle
        val sdkInt = Build.VERSION.SDK_INT
        var consumed = false
        // Permission is requested only on API 25 or newer and when flag bit 1 is set; for example
        // flags 3 takes this branch, while flags 2 skips it and the content goes on without the
        // extra.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContent.value as InputContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                // A failed permission request ends the call with false, and nothing reaches the
                // view.
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return consumed
            }
            val info = (inputContent.value as InputContentInfoImpl).getInputContentInfo() as Parcelable
            // Writing into a new bundle or a copy keeps the INPUT_CONTENT_INFO entry out of the
            // bundle the caller passed in.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val content = inputContent.value as InputContentInfoImpl
        // The clip has one item, the content URI, labelled with the content's description.
        val clip = ClipData(content.getDescription(), ClipData.Item(content.getContentUri()))
        val builder: ContentInfoBuilder
        // On API 31 and above the holder-based builder is used; below that, the legacy builder
        // gets clip and source set as fields. Both paths use source 2.
        if (sdkInt >= 31) {
            builder = InputContentHolder(clip, 2)
        } else {
            val legacy = LegacyContentInfoBuilder()
            builder = legacy
            legacy.clip = clip
            legacy.source = 2
        }
        builder.setLinkUri(content.getLinkUri())
        builder.setExtras(extras)
        val received = builder.build()
        // A null result from performReceiveContent is taken as fully consumed; any non-null
        // remainder leaves the result false.
        if (ContentCompat.performReceiveContent(target as InputView, received) == null) {
            consumed = true
        }
        return consumed
    }

    override fun create(config: OpenHelperConfiguration): OpenHelper {
        // This factory therefore needs target to be a Context.
        val context = target as Context
        val callback = config.callback
        val name = config.name

        // A null name fails requireNotNull and an empty name fails require, both with the same
        // message, before any helper is built.
        requireNotNull(name) { "Must set a non-null database name to a configuration that uses the no backup directory." }
        require(name.isNotEmpty()) { "Must set a non-null database name to a configuration that uses the no backup directory." }

        return FrameworkOpenHelper(
            context,
            name,
            callback,
            true,
            true
        )
    }

    override operator fun invoke(value: Any) {
        // Kinds 9, 10 and 11 each call a different CastPlayer helper with target cast to the type
        // that helper expects; any other kind makes this call do nothing.
        when (kind) {
            9 -> CastPlayer.r(target as androidx.media3.common.S_2, value as Player.Listener)

            10 -> CastPlayer.n(target as Timeline, value as Player.Listener)

            11 -> CastPlayer.d(target as androidx.media3.common.J_2, value as Player.Listener)
        }
    }

    override fun accept(value: Any) {
        // kind is not checked here: every value is cast to CuesWithTiming and passed to the
        // target's onCues.
        when (kind) {
            else -> {
                val timing = value as CuesWithTiming
                (target as MediaQueueHolder).onCues(timing)
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // Kinds 24, 25 and 28 choose specific proxies; every other kind, unknown ones included,
        // falls through to the auth token provider.
        when (kind) {
            24 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)

            25 -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)

            28 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)

            else -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider)
        }
    }

    override fun invoke(value: Any, set: FlagSet) {
    }

    override fun consume(timeUs: Long, data: ParsableByteArray) {
    }

    override fun create(call: Call): EventListener {
        // Wraps the target listener in a factory and asks that factory for the listener for this
        // call.
        return (target as EventListener).asFactory().create(call)
    }

    override fun onProgress(
        downloaded: Long,
        total: Long,
        durationUs: Long
    ) {
    }

    /**
     * Each call builds a new adapter over the target extractors factory.
     */
    override fun createProgressiveMediaExtractor(id: PlayerId): ProgressiveMediaExtractor =
        BundledExtractorsAdapter(target as ExtractorsFactory)

    override fun d(timeUs: Long): Long {
        // Maps a time in microseconds to a sample number through the target's FLAC stream
        // metadata.
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Here target must be the module itself, and the emitter must be a BaseEmitter.
     */
    override fun subscribe(e: Emitter) {
        ProgrammaticContextualTriggerFlowableModule.b(
            target as ProgrammaticContextualTriggerFlowableModule,
            e as BaseEmitter
        )
    }

    /**
     * Kind 26 goes to the session reporting coordinator; any other kind treats target as a
     * CountDownLatch.
     */
    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            26 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            else -> Utils.b(target as CountDownLatch, task)
        }

    /**
     * Unlike subscribe, this path needs target to be an Emitter, which receives the trigger
     * string.
     */
    override fun onEventTrigger(s: String) {
        ProgrammaticContextualTriggerFlowableModule.a(target as Emitter, s)
    }

    /**
     * The bytes go to the transport module helper together with target as an EventTransport.
     */
    override fun logEvent(bytes: ByteArray) {
        TransportClientModule.a(target as EventTransport, bytes)
    }
}
