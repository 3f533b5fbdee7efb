/*
 * Wraps one deferred action in a Runnable that carries three untyped arguments and an integer
 * selector, and performs that action when run() is called. run() switches on kind and casts first,
 * second and third to the types that branch needs, so a caller must pair each kind with matching
 * argument types or the cast throws ClassCastException. The branches complete
 * CallbackToFutureAdapter completers, pass results between futures, notify cache and connection
 * state, forward Media3 errors, call Firebase helpers, load an emoji font and set up a surface
 * sync. Any kind without its own branch, such as 5, 7, 8 or 10, falls through to the DRM error
 * branch at the end.
 */
package app.dispatch

import app.callback.LoadCallback
import app.collect.MediaQueueHolder
import app.compat.ApiCompat
import app.config.ConfigCallback
import app.connection.ConnectionHolder
import app.connection.ConnectionState
import app.connection.SocketHandle
import app.core.Outcomes
import app.core.RemoverRef
import app.core.TaskParams
import app.emoji.FontLoader
import app.emoji.LoadTask
import app.emoji.ProviderFontLoader
import app.fonts.FontProviders
import app.future.ListenableResult
import app.future.ResultTransform
import app.future.SettableResult
import app.future.StateMarker
import app.media.DrmEventRelay
import app.storage.CacheEntryRemover
import app.storage.CacheRequest
import app.storage.CacheTask
import app.text.FontConfig
import app.video.SurfaceSyncHolder
import app.video.SurfaceTask

import android.animation.ObjectAnimator
import android.content.Context
import android.util.Pair
import android.view.SurfaceControl
import android.view.SurfaceView
import android.widget.ImageView

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.video.VideoSink

import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.jalneno.app.SyncOverlayReset
import com.jalneno.app.util.IndexedTask

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

// Runs one of several deferred tasks; [kind] selects the task, the other fields are its arguments.
class TaskRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

    /**
     * Fixes kind to 1, so run() invokes block and completes the completer with its result unless
     * the cancelled flag is already set.
     */
    constructor(
        cancelled: AtomicBoolean,
        completer: CallbackToFutureAdapter.Completer<*>,
        block: () -> Any?
    ) : this(cancelled, completer, block, 1)

    /**
     * Handles kind 22. A missing font provider is thrown as a RuntimeException so that it reaches
     * the same catch as any failure from load.
     */
    private fun loadEmojiFont() {
        val config = first as FontConfig
        val loadCallback = second as LoadCallback
        val executor = third as ThreadPoolExecutor
        try {
            val fontRequest = FontProviders.find(config.source)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            // The request's loader is cast both as ProviderFontLoader and as FontLoader, so it
            // must implement both.
            val loader = fontRequest.b as ProviderFontLoader
            // The executor is stored under the loader's lock before load starts, so the loader
            // sees it once loading begins.
            synchronized(loader.lock) {
                loader.executor = executor
            }
            (fontRequest.b as FontLoader).load(LoadTask(loadCallback, executor))
        } catch (e: Throwable) {
            // On any failure the callback is told and the executor is shut down, because no load
            // task will use it.
            loadCallback.onFailed(e)
            executor.shutdown()
        }
    }

    /**
     * Generic casts such as Completer<Any?> and () -> Any? cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val atomicBoolean = first as AtomicBoolean
                val completer = second as CallbackToFutureAdapter.Completer<Any?>
                val configCallback = third as ConfigCallback
                // The flag is read once before the callback runs; if it is set, the completer is
                // neither set nor failed here.
                if (!atomicBoolean.get()) {
                    try {
                        configCallback.invoke()
                        // The future completes with null only after invoke returns normally;
                        // anything thrown, Errors included, goes to setException.
                        completer.set(null)
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }
            1 -> {
                val completer = second as CallbackToFutureAdapter.Completer<Any?>
                val block = third as () -> Any?
                if (!(first as AtomicBoolean).get()) {
                    try {
                        // The block's return value becomes the future's value, and any Throwable
                        // it throws becomes the future's failure.
                        completer.set(block())
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }
            2 -> {
                val removalWatcher = first as CacheEntryRemover
                val request = second as androidx.concurrent.futures.m_2
                val cacheRequest = third as CacheRequest
                var interrupted = true
                try {
                    // get() blocks until the request's future is done. An InterruptedException
                    // sets the flag to true, and an ExecutionException leaves it at its starting
                    // value of true.
                    interrupted = request.b.get() as Boolean
                } catch (e: InterruptedException) {
                    interrupted = true
                } catch (e: ExecutionException) {
                }
                // Removing the entry and notifying the listeners happen under one lock, so other
                // code holding that lock sees both or neither.
                synchronized(removalWatcher.lock) {
                    val entryId = EntryIds.idOf(cacheRequest.spec)
                    val key = entryId.key
                    // The identity check removes the entry only if this exact request is still
                    // stored under the key, so a newer request with the same key stays.
                    if (removalWatcher.find(key) === cacheRequest) {
                        removalWatcher.remove(key)
                    }
                    LogRegistry.current()
                    // Every listener receives the same entry id and flag, in list order, while the
                    // lock is still held.
                    for (listener in removalWatcher.listeners) {
                        listener.onEntryDone(entryId, interrupted)
                    }
                }
            }
            3 -> (first as RemoverRef).remover.handle(second as CacheTask, third as TaskParams)
            4 -> {
                // Kind 4 stores the peer id on the connection state before it tries to accept a
                // channel.
                val holder = first as ConnectionHolder
                val connection = holder.connection
                val peerId = second as String
                val connectionState = connection.payload as ConnectionState
                connectionState.peerId = peerId
                val socketHandle = third as SocketHandle
                val acceptedChannel = socketHandle.acceptChannel()
                val link = connectionState.link
                // When a channel is accepted it is stored under the socket's local port and the
                // link is marked as changed; refresh runs in either case.
                if (acceptedChannel != null) {
                    val reverseMultiplexer = link.transport.multiplexer
                    val port = socketHandle.localPort
                    reverseMultiplexer.channels[port] = acceptedChannel
                    link.channelsChanged = true
                }
                link.refresh()
            }
            6 -> {
                // Kind 6 forwards the exception with the dispatcher's window index and media
                // period id.
                val holder = first as DrmSessionEventListener.EventDispatcher
                val listener = second as DrmSessionEventListener
                listener.onDrmSessionManagerError(holder.windowIndex, holder.mediaPeriodId, third as Exception)
            }
            9 -> {
                // checkStateNotNull throws IllegalStateException if the format is null, and in
                // that case the listener is never called.
                val format = Assertions.checkStateNotNull((first as androidx.media3.exoplayer.video.l_2).e)
                val exception = third as VideoFrameProcessingException
                // The processing exception is wrapped together with the format before it reaches
                // the listener.
                val error = VideoSink.VideoSinkException(exception, format)
                (second as VideoSink.Listener).onError(error)
            }
            // Kinds 11 through 20 only cast their arguments and pass them to static helpers in the
            // Firebase Firestore, Performance and Remote Config libraries.
            11 -> AsyncEventListener.a(first as AsyncEventListener<*>, second, third as FirebaseFirestoreException?)
            12 -> FirestoreClient.c(first as FirestoreClient, second as BundleReader, third as LoadBundleTask)
            13 -> FirestoreClient.e(first as FirestoreClient, second as List<*>, third as TaskCompletionSource<*>)
            14 -> FirestoreClient.i(first as FirestoreClient, second as String, third as TaskCompletionSource<*>)
            15 -> AsyncQueue.b(first as Runnable, second as Array<Throwable>, third as Semaphore)
            16 -> SessionManager.a(first as SessionManager, second as Context, third as PerfSession)
            17 -> TransportManager.f(first as TransportManager, second as GaugeMetric, third as ApplicationProcessState)
            18 -> TransportManager.c(first as TransportManager, second as TraceMetric, third as ApplicationProcessState)
            19 -> TransportManager.d(
                first as TransportManager, second as NetworkRequestMetric, third as ApplicationProcessState
            )
            20 -> ConfigGetParameterHandler.a(first as BiConsumer<*, *>, second as String, third as ConfigContainer)
            // Kind 21 passes the layout, animator and image view to a single reset call.
            21 -> SyncOverlayReset.reset(
                first as ConstraintLayout, second as ObjectAnimator, third as ImageView
            )
            22 -> loadEmojiFont()
            23 -> {
                val holder = first as SurfaceSyncHolder
                val rootSurfaceControl = (second as SurfaceView).rootSurfaceControl
                // A null root surface control skips the whole branch, so the surface task does not
                // run.
                if (rootSurfaceControl != null) {
                    val syncGroup = ApiCompat.createSync()
                    holder.syncGroup = syncGroup
                    // checkState throws IllegalStateException if the group refuses the root
                    // surface control, and then the task does not run.
                    Assertions.checkState(syncGroup.add(rootSurfaceControl, IndexedTask(1)))
                    (third as SurfaceTask).run()
                    // The task runs after the root surface joins the sync group and before an
                    // empty transaction is applied on the next draw.
                    rootSurfaceControl.applyTransactionOnDraw(SurfaceControl.Transaction())
                }
            }
            24 -> {
                val source = first as ListenableResult
                val target = second as SettableResult
                val transform = third as ResultTransform
                val value = try {
                    // Kind 24 reads the source's finished outcome, and each way that read can fail
                    // ends this branch early.
                    Outcomes.doneValue(source)
                } catch (e: CancellationException) {
                    // Cancellation of the source cancels the target without interrupting it.
                    target.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    // The cause of an ExecutionException is passed on when there is one; otherwise
                    // the exception itself is.
                    target.setFailure(e.cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    target.setFailure(e)
                    return
                } catch (e: Error) {
                    target.setFailure(e)
                    return
                }
                try {
                } catch (e: Throwable) {
                    target.setFailure(e)
                }
            }
            25 -> {
                // Kind 25 completes the future with third only after the task returns normally.
                val future = first as SettableResult
                val task = second as Runnable
                val value = third
                try {
                    // Skip the task once the future has reached a marker state.
                    if (future.state !is StateMarker) {
                        task.run()
                        future.setValue(value)
                    }
                } catch (e: Throwable) {
                    // A Throwable from the task, or from setValue, fails the future.
                    future.setFailure(e)
                }
            }
            26 -> {
                val player = first as androidx.media3.exoplayer.d_2
                // Kind 26 builds the period id list from the holder and passes it along with the
                // current period id, which may be null.
                val periodIds = (second as MediaQueueHolder).build()
                player.c.updateMediaPeriodQueueInfo(periodIds, third as MediaPeriodId?)
            }
            else -> {
                // The analytics collector is used as the DRM listener.
                val listener: DrmSessionEventListener =
                    (first as DrmEventRelay).host.analyticsCollector as AnalyticsCollector
                val pair = second as Pair<*, *>
                // The pair carries the window index as an Int and the media period id, which may
                // be null, in that order.
                listener.onDrmSessionManagerError(pair.first as Int, pair.second as MediaPeriodId?, third as Exception)
            }
        }
    }
}
