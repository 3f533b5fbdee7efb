/*
 * Adapts many callback interfaces to a single class. Each instance carries a tag plus an owner and
 * a payload, and whichever interface method is called casts those two objects according to the tag
 * and forwards to the matching operation. The operations include completing futures on an executor
 * and forwarding Task results to remote config, transaction and player handlers. They also include
 * reading, pruning and deleting persisted events through SQLite. accept, onCancel and
 * displayMessage ignore the tag and treat every instance the same way. The casts throw when owner
 * or payload is not of the type the called method expects.
 */
package app.dispatch

import async.DeferredTask
import async.WorkHandle

import persistence.EventStore
import eventstore.MetadataEntry
import eventstore.PersistedEvent
import eventstore.StoreFunction

import functions.Producer

import app.storage.CompletionHandler

import androidx.media3.common.util.ListenerSet.IterationFinishedEvent as IterationFinishedListener
import listeners.ListenerEvent

import metrics.FailureReason as DropReason

import priority.EventPriority

import android.os.CancellationSignal.OnCancelListener as CancelListener

import synchronization.SynchronizedWork as CriticalSection

import transitions.TransitionSeeker

import transport.TransportKey

import upload.EventUploader

import app.config.ConfigCallback as ForegroundRequest

import android.app.Activity
import android.database.sqlite.SQLiteDatabase

import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.concurrent.futures.DirectExecutor

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.jalneno.app.PlayerActivity
import com.jalneno.app.PlayerItem

import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback adapter for several interfaces; [tag] selects the behaviour and how [owner] and
 * [payload] are cast.
 */
class TaggedCallback(
    val tag: Int,
    val owner: Any?,
    val payload: Any?,
) : androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>,
    ListenerEvent<Any?>,
    IterationFinishedListener<Any?>,
    Consumer<Any?>,
    OnCompleteListener<Any?>,
    FirebaseInAppMessagingDisplay,
    Continuation<Any?, Any?>,
    CancelListener,
    CriticalSection,
    StoreFunction {

    /**
     * Shortcut for tag 1, the attachCompleter branch that runs the Producer on the given
     * ExecutorService.
     */
    constructor(executor: ExecutorService, block: Producer) : this(1, executor, block)

    override operator fun invoke(listener: Any) {
        val l = listener as AnalyticsListener
        when (tag) {
        }
    }

    override fun execute(): Any? {
        when (tag) {
            26 -> {
                // Tag 26 deletes the given events by id from the events table in one statement; an
                // empty list issues no statement at all.
                val db = (owner as EventUploader).eventStore as EventStore
                val events = payload as Iterable<*>
                if (events.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(events)
                    db.getDatabase().compileStatement(sql).execute()
                }
            }

            else -> {
                // Every other tag treats the payload as a map from backend name to dropped count
                // and records each entry under the INVALID_PAYLOD reason; an empty map records
                // nothing.
                val uploader = owner as EventUploader
                for (entry in (payload as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val backendName = entry.key as String
                    (uploader.metricsStore as EventStore).recordLogEventDropped(
                        count,
                        reason,
                        backendName,
                    )
                }
            }
        }
        // execute() always returns null; its only effect is the database writes above.
        return null
    }

    override fun invoke(
        listener: Any,
        flags: FlagSet,
    ) {
        val l = listener as AnalyticsListener
    }

    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (tag) {
            0 ->
                {
                    // The same AtomicBoolean goes to both the cancellation listener and the
                    // TaskRunnable. The listener is attached with DirectExecutor, so it runs on
                    // whichever thread cancels the future, and it is attached before the work is
                    // submitted to owner. The returned string describes the future.
                    val cancelled = AtomicBoolean(false)
                    val listener = CancelFlagRunnable(cancelled, 0)
                    val executor = DirectExecutor.INSTANCE
                    completer.addCancellationListener(listener, executor)
                    val impl =
                        TaskRunnable(
                            cancelled,
                            completer,
                            payload as ForegroundRequest,
                            0,
                        )
                    (owner as Executor).execute(impl)
                    "setForegroundAsync"
                }

            1 ->
                {
                    // Same pattern as tag 0, but the payload is a Producer run on an
                    // ExecutorService, and Unit is returned as the description.
                    val cancelled = AtomicBoolean(false)
                    val listener = CancelFlagRunnable(cancelled, 1)
                    val executor = DirectExecutor.INSTANCE
                    completer.addCancellationListener(listener, executor)
                    val impl =
                        TaskRunnable(
                            cancelled,
                            completer,
                            payload as Producer,
                        )
                    (owner as ExecutorService).execute(impl)
                    Unit
                }

            else ->
                {
                    // Any other tag completes the completer from the job's completion handler
                    // (CompletionHandler tag 3), and the payload is returned as the future's
                    // description.
                    val job: WorkHandle = owner as DeferredTask
                    job.onCompletion(CompletionHandler(3, completer, job))
                    payload
                }
        }

    override fun then(task: Task<Any?>): Any? =
        when (tag) {
            // Tags 20 and 21 pass the task to ConfigFetchHandler along with a Date or a header
            // map. Every other tag hands it to ConfigRealtimeHttpClient together with the Task
            // held in payload.
            20 -> {
                val date = payload as Date
                ConfigFetchHandler.c(owner as ConfigFetchHandler, date, task)
            }

            21 -> {
                @Suppress("UNCHECKED_CAST")
                val headers = payload as HashMap<String, String>
                ConfigFetchHandler.d(owner as ConfigFetchHandler, headers, task)
            }

            else -> ConfigRealtimeHttpClient.a(owner as ConfigRealtimeHttpClient, payload as Task<*>, task)
        }

    /**
     * Tags 17 and 18 route the completed task to TransactionRunner, with either the other Task or
     * the Transaction from payload. Any other tag reports it to the owning PlayerActivity with the
     * PlayerItem in payload.
     */
    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            17 -> TransactionRunner.c(owner as TransactionRunner, payload as Task<*>, task)
            18 -> TransactionRunner.a(owner as TransactionRunner, payload as Transaction, task)
            else -> {
                val item = payload as PlayerItem
                PlayerActivity.onRemoteConfigFetched(owner as PlayerActivity, item, task)
            }
        }
    }

    /**
     * Ignores the tag: for each listener passed in, owner supplies the window index and media
     * period id, and payload supplies the MediaLoadData.
     */
    override fun accept(value: Any) {
        val listener = value as MediaSourceEventListener
        val event = owner as MediaSourceEventListener.EventDispatcher
        listener.onDownstreamFormatChanged(
            event.windowIndex,
            event.mediaPeriodId,
            payload as MediaLoadData,
        )
    }

    override fun apply(value: Any?): Any? {
        when (tag) {
            28 -> {
                // Tag 28 first runs the SQL statement given in payload. It then counts, per
                // transport, the events with 16 or more attempts, records each count as
                // MAX_RETRIES_REACHED, and only then deletes those rows; counting comes first
                // because the delete would leave nothing to count. Example: four such events for
                // transport t give recordLogEventDropped(4, MAX_RETRIES_REACHED, t).
                val database = value as SQLiteDatabase
                val db = owner as EventStore
                database.compileStatement(payload as String).execute()
                database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                    null,
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transport = cursor.getString(1)
                        db.recordLogEventDropped(
                            count.toLong(),
                            DropReason.MAX_RETRIES_REACHED,
                            transport,
                        )
                    }
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }

            else -> {
                val database = value as SQLiteDatabase
                val db = owner as EventStore
                val budget = db.config
                // Loads up to loadBatchSize events for the key's own priority, then fills the rest
                // of the batch from the other priorities in EventPriority order, skipping the
                // key's own. Example: a batch size of 10 with 7 events at the key's priority
                // leaves 3 for the next priority; once the list holds 10, the loop stops.
                val maxPerCall = budget.loadBatchSize
                val key = payload as TransportKey
                val refs = db.loadEvents(database, key, maxPerCall)
                for (level in EventPriority.values()) {
                    if (level != key.priority) {
                        val size = refs.size
                        val remaining = budget.loadBatchSize - size
                        if (remaining <= 0) {
                            break
                        }
                        refs.addAll(db.loadEvents(database, key.withPriority(level), remaining))
                    }
                }
                val metadataById = HashMap<Long, MutableSet<MetadataEntry>>()
                // Builds an IN list of the loaded event ids, such as event_id IN (4,9,12), with
                // commas only between ids.
                val builder = StringBuilder("event_id IN (")
                for (i in 0 until refs.size) {
                    builder.append((refs[i] as PersistedEvent).id)
                    if (i < refs.size - 1) {
                        builder.append(',')
                    }
                }
                val selection = builder.append(')')
                database.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    selection.toString(),
                    null,
                    null,
                    null,
                    null,
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        // Metadata rows are grouped into one set per event id, and the set is
                        // created the first time an id appears.
                        var entries = metadataById[eventId]
                        if (entries == null) {
                            entries = HashSet()
                            metadataById[eventId] = entries
                        }
                        entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                    }
                }
                // The list iterator replaces events in place and keeps the batch order. Events
                // with no metadata rows are left unchanged, and the same list is returned.
                val iterator = refs.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as PersistedEvent
                    if (!metadataById.containsKey(event.id)) {
                        continue
                    }
                    // The stored record is rebuilt with each metadata name and value added, then
                    // wrapped in a new PersistedEvent with the same id and context.
                    val eventBuilder = event.record.toBuilder()
                    val eventId = event.id
                    for (entry in metadataById[eventId]!!) {
                        eventBuilder.addMetadata(entry.name, entry.value)
                    }
                    val record = eventBuilder.build()
                    iterator.set(PersistedEvent(eventId, event.context, record))
                }
                return refs
            }
        }
    }

    /**
     * Cancels the seeker before running the payload runnable.
     */
    override fun onCancel() {
        (owner as TransitionSeeker).cancel()
        (payload as androidx.fragment.app.i_2).run()
    }

    /**
     * Ignores the tag: forwards the message and callbacks to the display's static helper, together
     * with the Activity held in payload.
     */
    override fun displayMessage(message: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
            owner as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay,
            payload as Activity,
            message,
            callbacks,
        )
    }
}
