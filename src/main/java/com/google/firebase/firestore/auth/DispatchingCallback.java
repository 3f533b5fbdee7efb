/*
 * Routes callbacks from several Android libraries to one of a set of bodies, chosen by the
 * constructor-fixed kind and by which interface method the caller invokes. One body POSTs a
 * gzip-compressed JSON request to a backend and turns the HTTP outcome into a BackendResponse. The
 * execute bodies maintain an event store in SQLite: they clear dropped-event counters, read them
 * as metrics, purge expired events, and queue uploads for pending contexts, each inside its own
 * transaction. The remaining bodies forward auth, remote-config, in-app-messaging and session
 * callbacks to static helpers, or push one piece of player state to a Player.Listener.
 */
package com.google.firebase.firestore.auth;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.VideoSize;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Player;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.q_2;

import backend.BackendResponse;

import campaigns.CampaignFetchResponse;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.jalneno.app.RemoteConfigSupplier;
import com.jalneno.app.SettingsActivity;

import content.CampaignContent;

import contexts.ContextBuilder;

import dispatch.CursorCallback;

import events.EventPayload;

import functions.ValueFunction;

import handlers.ValueHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import listeners.ListenerEvent;

import logging.WindowInsetsHelper;

import media.SourceSettings;

import metadata.EmojiMetadataRepo;

import metrics.ClientMetrics;
import metrics.FailureReason;

import persistence.EventCleaner;
import persistence.EventStore;
import persistence.MetricsStore;

import priorities.PriorityMapping;

import requests.BackendClient;
import requests.BackendRequest;

import responses.ResponseParser;

import scheduling.EventTask;
import scheduling.UploadScheduler;

import streams.StreamCallback;
import streams.StreamHandler;

import synchronization.SynchronizedWork;

import androidx.media3.common.text.CueGroup;

import transport.TransportFunction;

/**
 * One callback object for many interfaces: kind picks which body runs and target is the object
 * that body casts and uses. A kind that does not match the target's type fails with
 * ClassCastException at the cast.
 */
public final class DispatchingCallback implements Deferred.DeferredHandler, Continuation, StreamCallback, StreamHandler, SuccessContinuation, TransportFunction, OnCompleteListener<Boolean>, ValueFunction, SynchronizedWork, ValueHandler, ListenerEvent {
    // selects which callback body runs
    public final int kind;
    /**
     * Object each body casts. Its required type depends on both kind and the interface method
     * called, and nothing checks it until that cast runs.
     */
    public final Object target;

    /**
     * Kind is fixed at 12. No switch below has a case 12, so every kind-dispatching method takes
     * its default branch for this object.
     */
    public DispatchingCallback(q_2 target, SourceSettings config) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Kind and target are stored unchecked; the caller must pair a kind with a target of the type
     * its body casts to.
     */
    public DispatchingCallback(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * Kind is ignored here; target must be a BackendClient and the argument a BackendRequest.
     * Write failures become 500 or 400 responses, and any other non-200, non-redirect code is
     * returned as is. A 200 yields the parsed nextRequestMillis, and a 301, 302 or 307 yields the
     * Location header as the redirect URL. For example, a 307 with a Location header gives
     * BackendResponse(307, thatUrl, 0).
     */
    public BackendResponse a(Object object) throws IOException {
        BackendRequest source = (BackendRequest) object;
        BackendClient destination = (BackendClient) this.target;
        URL url = source.url;
        if (Log.isLoggable(WindowInsetsHelper.tag("CctTransportBackend"), Log.INFO)) {
            String.format("Making request to: %s", url);
        }
        // The cast requires the request URL to use an HTTP or HTTPS scheme.
        HttpURLConnection httpURLConnection = (HttpURLConnection) source.url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // client.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(destination.readTimeoutMs);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so the caller receives the redirect code and
        // its Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // This declared encoding matches the GZIPOutputStream that wraps the body below.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = source.apiKey;
        // The API key header is sent only when the request carries a non-null key.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Resources close in reverse order: closing the gzip stream writes its trailer before the
        // underlying stream closes and the response is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            destination.dataEncoder.encode(source.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            WindowInsetsHelper.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            WindowInsetsHelper.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new BackendResponse(400, null, 0L);
        }
        // This call is outside the try, so an IOException from it propagates to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable(WindowInsetsHelper.tag("CctTransportBackend"), Log.INFO)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        WindowInsetsHelper.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        WindowInsetsHelper.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 count as redirects. A 303 or 308 falls to the non-200 branch and
        // returns with a null URL.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new BackendResponse(responseCode, null, 0L);
            }
            // The body is decompressed only when the response's Content-Encoding header is exactly
            // "gzip".
            try (InputStream inputStream = httpURLConnection.getInputStream();
                    InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
                // A parse failure propagates as an exception instead of becoming an error
                // response.
                long nextRequestMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
                return new BackendResponse(responseCode, null, nextRequestMillis);
            }
        }
        // If the header is missing, new URL receives null and throws MalformedURLException out of
        // this method.
        String location = httpURLConnection.getHeaderField("Location");
        return new BackendResponse(responseCode, new URL(location), 0L);
    }

    @Override
    public Task then(Object object) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) object);
    }

    @Override
    public void accept(Object object) {
        // Any kind other than 2 or 3 reaches the default branch, which expects a TestDeviceHelper
        // target and a CampaignFetchResponse argument.
        switch (this.kind) {
            case 2:
                FirebaseInAppMessaging.a((FirebaseInAppMessaging) this.target, (TriggeredInAppMessage) object);
                return;
            case 3:
                ((AnalyticsEventsManager) this.target).updateContextualTriggers((CampaignFetchResponse) object);
                return;
            default:
                ((TestDeviceHelper) this.target).processCampaignFetch((CampaignFetchResponse) object);
                return;
        }
    }

    @Override
    public Object then(Task task) throws FirebaseFirestoreException {
        // Kind 1 completes a Transaction step. Any other kind treats target as the Task to combine
        // with the finished one.
        switch (this.kind) {
            case 1:
                return Transaction.a((Transaction) this.target, task);
            default:
                return FirebaseRemoteConfig.d((Task) this.target, task);
        }
    }

    @Override
    public Object apply(Object object) {
        // Kind 9 logs a session event. Any other kind ignores the Clock argument and returns target
        // as the AnalyticsCollector.
        switch (this.kind) {
            case 9:
                return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) object);
            default:
                Clock clock = (Clock) object;
                return (AnalyticsCollector) this.target;
        }
    }

    @Override
    public boolean c(Object object) {
        // Kind is ignored; the String target and the CampaignContent are passed to
        // InAppMessageStreamManager.j, whose boolean is returned directly.
        return InAppMessageStreamManager.j((String) this.target, (CampaignContent) object);
    }

    @Override
    public Object execute() {
        // Each case commits only after all its steps succeed. Because setTransactionSuccessful is
        // skipped when a step throws, the endTransaction call in finally then rolls the work back.
        switch (this.kind) {
            case 14:
                // The target's store must be an EventStore. All dropped-event rows are cleared and
                // the metrics upload time is stamped atomically.
                EventTask eventTask = (EventTask) this.target;
                EventStore eventStore = (EventStore) eventTask.store;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock reading is concatenated into the SQL text as a numeric literal.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            case 15:
                // The MetricsStore target must also be an EventStore.
                EventStore eventStore2 = (EventStore) ((MetricsStore) this.target);
                eventStore2.getClass();
                final int i = ClientMetrics.defaultCount;
                // The empty repo and the map are handed, with a cursor over every
                // log_event_dropped row, to EventStore.withCursor through a CursorCallback of kind
                // 9. The result is cast to ClientMetrics.
                final EmojiMetadataRepo emojiMetadataRepo = new EmojiMetadataRepo();
                emojiMetadataRepo.range = null;
                emojiMetadataRepo.entries = new ArrayList();
                emojiMetadataRepo.totals = null;
                emojiMetadataRepo.label = "";
                final HashMap hashMap = new HashMap();
                SQLiteDatabase metricsDatabase = eventStore2.getDatabase();
                metricsDatabase.beginTransaction();
                try {
                    ClientMetrics metrics = (ClientMetrics) EventStore.withCursor(metricsDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorCallback(eventStore2, hashMap, emojiMetadataRepo, 9));
                    metricsDatabase.setTransactionSuccessful();
                    return metrics;
                } finally {
                    metricsDatabase.endTransaction();
                }
            case 16:
                EventStore eventStore3 = (EventStore) ((EventCleaner) this.target);
                // Rows older than the configured maximum age expire. For example, now = 1,000,000
                // and maxAgeMs = 600,000 give a cutoff of 400,000: a timestamp of 399,999 is
                // purged, but 400,000 is kept because the comparison is strict.
                long cutoff = eventStore3.clock.getTime() - eventStore3.config.maxAgeMs;
                SQLiteDatabase cleanupDatabase = eventStore3.getDatabase();
                cleanupDatabase.beginTransaction();
                try {
                    String[] selectionArgs = new String[]{String.valueOf(cutoff)};
                    // Expired events are counted per transport and recorded as MESSAGE_TOO_OLD
                    // before deletion. The same arguments inside one transaction keep the counted
                    // and deleted sets identical.
                    Cursor countCursor = cleanupDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
                    try {
                        while (countCursor.moveToNext()) {
                            int count = countCursor.getInt(0);
                            eventStore3.recordDroppedEvents(count, FailureReason.MESSAGE_TOO_OLD, countCursor.getString(1));
                        }
                    } finally {
                        countCursor.close();
                    }
                    // The number of deleted rows becomes the boxed return value.
                    int deleted = cleanupDatabase.delete("events", "timestamp_ms < ?", selectionArgs);
                    cleanupDatabase.setTransactionSuccessful();
                    return Integer.valueOf(deleted);
                } finally {
                    cleanupDatabase.endTransaction();
                }
            default:
                // Any kind other than 14, 15 or 16 lands here. The UploadScheduler target must
                // hold an EventStore.
                UploadScheduler uploadScheduler = (UploadScheduler) this.target;
                SQLiteDatabase contextsDatabase = ((EventStore) uploadScheduler.eventStore).getDatabase();
                contextsDatabase.beginTransaction();
                ArrayList list;
                try {
                    // The join with DISTINCT yields each transport context that has at least one
                    // stored event exactly once.
                    Cursor cursor = contextsDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        list = new ArrayList();
                        while (cursor.moveToNext()) {
                            ContextBuilder builder = EventPayload.builder();
                            builder.setBackendName(cursor.getString(1));
                            // The stored integer priority is mapped back through PriorityMapping.
                            builder.priority = PriorityMapping.fromValue(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text and decoded to bytes; a null column
                            // stays null.
                            builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                            list.add(builder.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    contextsDatabase.setTransactionSuccessful();
                } finally {
                    contextsDatabase.endTransaction();
                }
                // Scheduling runs only after the transaction has ended. Each context is passed
                // with the arguments 1 and false.
                for (EventPayload payload : (ArrayList<EventPayload>) list) {
                    uploadScheduler.workScheduler.schedule(payload, 1, false);
                }
                return null;
        }
    }

    @Override
    public void handle(Provider provider) {
        // Kind 0 forwards the provider to the credentials provider; every other kind expects a
        // ProxyAnalyticsConnector target.
        switch (this.kind) {
            case 0:
                FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) this.target, provider);
                return;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) this.target, provider);
                return;
        }
    }

    @Override
    public void invoke(Object object) {
        // The cast happens before the switch, so every kind requires a Player.Listener.
        Player.Listener listener = (Player.Listener) object;
        // Kinds 19 to 25 each deliver one kind of player state. Every other kind, including any
        // below 19, needs a VideoSize target.
        switch (this.kind) {
            case 19:
                listener.onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            case 20:
                listener.onAudioAttributesChanged((AudioAttributes) this.target);
                return;
            case 21:
                listener.onTrackSelectionParametersChanged((TrackSelectionParameters) this.target);
                return;
            case 22:
                listener.onCues((CueGroup) this.target);
                return;
            case 23:
                // Kind 23 reads metadata from the wrapped player's field T rather than from target
                // itself.
                listener.onMediaMetadataChanged(((androidx.media3.exoplayer.a_2) this.target).a.T);
                return;
            case 24:
                listener.onMetadata((Metadata) this.target);
                return;
            case 25:
                // This calls the List overload of onCues, unlike kind 22, which passes a CueGroup.
                listener.onCues((List) this.target);
                return;
            default:
                listener.onVideoSizeChanged((VideoSize) this.target);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Kind is ignored; the target must be a RemoteConfigSupplier, and the finished Boolean
        // task is passed on with it.
        SettingsActivity.onRemoteConfigFetched((RemoteConfigSupplier) this.target, task);
    }
}
