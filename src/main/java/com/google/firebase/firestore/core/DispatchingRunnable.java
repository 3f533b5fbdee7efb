/*
 * Defers one call until run() is invoked, with kind picking one of the fixed cases 0 to 12 or the
 * default branch, and receiver and argument cast to that branch's types. The constructor stores
 * the three values without checks, so a wrong pairing of kind and types only fails at run time.
 * Most branches hand off to a single method. Cases 8, 10, 11 and 12 hold their logic inline, and
 * case 12 folds a counted update into the b_2 fields, acting only once its pending counter K
 * reaches zero. The default branch takes every kind below 0 or above 12 and delivers a
 * PlayerMessage.
 */
package com.google.firebase.firestore.core;

import sync.LockScope;

import futures.CancellableFuture;
import futures.CancelledValue;
import futures.FutureBase;
import futures.FutureTarget;

import android.app.job.JobParameters;
import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.c_2;
import androidx.recyclerview.widget.F_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;
import com.jalneno.app.PlayerActivity;
import com.jalneno.app.model.UpdateConfig;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

import playback.MediaPeriodInfo;
import playback.ConcatenatedTimeline;
import androidx.media3.exoplayer.ExoPlaybackException;
import playback.MediaSourceHolder;

/**
 * Runnable that routes to one of several unrelated calls, picked by the integer kind; receiver and
 * argument are each cast to the type that branch expects. A mismatched pair throws
 * ClassCastException when run.
 */
public final class DispatchingRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 6 and 7 make run() do nothing, and any value outside 0
     * to 12 reaches the default branch.
     */
    public final int kind;
    /**
     * The roles vary by kind: for kind 9 the argument is the listener that is notified, and the
     * receiver only supplies the current network type.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchingRunnable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only case 12 reads this flag. It starts true and is cleared when M is not set, or when
        // the incoming period id and requested position both equal those in y0.
        boolean positionChanged = true;
        switch (this.kind) {
            case 0:
                FirestoreClient.t((FirestoreClient) this.receiver, (User) this.argument);
                return;
            case 1:
                FirestoreClient.q((FirestoreClient) this.receiver, (List) this.argument);
                return;
            case 2:
                DeviceCacheManager.a((DeviceCacheManager) this.receiver, (Context) this.argument);
                return;
            case 3:
                AppStartTrace.a((AppStartTrace) this.receiver, (TraceMetric.Builder) this.argument);
                return;
            case 4:
                PlayerActivity.showMessage((PlayerActivity) this.receiver, (String) this.argument);
                return;
            case 5:
                PlayerActivity.applyUpdateConfig((PlayerActivity) this.receiver, (UpdateConfig) this.argument);
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                LockScope lockScope = (LockScope) this.receiver;
                Runnable runnable = (Runnable) this.argument;
                // Dereferences the lock scope before the runnable runs, so a null receiver fails
                // without running it or calling release().
                lockScope.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    // Release sits in finally, so the scope is released even when the runnable
                    // throws, and that exception still propagates.
                    lockScope.release();
                }
            case 9:
                ((NetworkTypeObserver.Listener) this.argument).onNetworkTypeChanged(((NetworkTypeObserver) this.receiver).getNetworkType());
                return;
            case 10:
                FutureBase cancellableFuture = (CancellableFuture) this.receiver;
                Future future = (FutureTarget) this.argument;
                // forward a cancellation of the source future to the target
                if (cancellableFuture.value instanceof CancelledValue) {
                    // Passing false asks the target not to interrupt a task that is already
                    // running.
                    future.cancel(false);
                }
                return;
            case 11:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.receiver;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false tells the scheduler that the job does not need to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 12:
                androidx.media3.exoplayer.b_2 exoPlayerImpl = (androidx.media3.exoplayer.b_2) this.receiver;
                F_2 playlistUpdateInfo = (F_2) this.argument;
                // Each update subtracts its count c from K, and the rest of this case runs only
                // when K reaches exactly zero; for example K=3 and c=2 leave K=1 and return.
                exoPlayerImpl.K -= playlistUpdateInfo.c;
                // When d is set, e is kept in L and M marks it pending, so a value from an earlier
                // update survives until K reaches zero.
                if (playlistUpdateInfo.d) {
                    exoPlayerImpl.L = playlistUpdateInfo.e;
                    exoPlayerImpl.M = true;
                }
                if (exoPlayerImpl.K == 0) {
                    Timeline timeline = ((MediaPeriodInfo) playlistUpdateInfo.f).timeline;
                    // Going from a non-empty timeline to an empty one resets z0_3 to -1 and A0 to
                    // 0.
                    if (!exoPlayerImpl.y0.timeline.isEmpty() && timeline.isEmpty()) {
                        exoPlayerImpl.z0_3 = -1;
                        exoPlayerImpl.A0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a ConcatenatedTimeline. Its child timelines
                        // are copied by index onto the holders in n, and checkState throws if the
                        // two counts differ.
                        List timelines = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
                        Assertions.checkState(timelines.size() == exoPlayerImpl.n.size());
                        for (int i2 = 0; i2 < timelines.size(); i2++) {
                            ((MediaSourceHolder) exoPlayerImpl.n.get(i2)).timeline = (Timeline) timelines.get(i2);
                        }
                    }
                    long positionUs = C.TIME_UNSET;
                    if (exoPlayerImpl.M) {
                        // A matching period id and position leave positionUs at C.TIME_UNSET.
                        if (((MediaPeriodInfo) playlistUpdateInfo.f).periodId.equals(exoPlayerImpl.y0.periodId) && ((MediaPeriodInfo) playlistUpdateInfo.f).requestedPositionUs == exoPlayerImpl.y0.positionUs) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // Empty timelines and ad periods use the requested position as is;
                            // otherwise the period's offset in the window is added, e.g. 2,000,000
                            // plus 500,000 gives 2,500,000.
                            positionUs = (timeline.isEmpty() || ((MediaPeriodInfo) playlistUpdateInfo.f).periodId.isAd()) ? ((MediaPeriodInfo) playlistUpdateInfo.f).requestedPositionUs : timeline.getPeriodByUid(((MediaPeriodInfo) playlistUpdateInfo.f).periodId.periodUid, exoPlayerImpl.m).positionInWindowUs + ((MediaPeriodInfo) playlistUpdateInfo.f).requestedPositionUs;
                        }
                    } else {
                        positionChanged = false;
                    }
                    // M is cleared before y is called, so a later update reports a position change
                    // only if it sets d again.
                    exoPlayerImpl.M = false;
                    exoPlayerImpl.y((MediaPeriodInfo) playlistUpdateInfo.f, 1, positionChanged, exoPlayerImpl.L, positionUs, -1, false);
                    return;
                }
                return;
            default:
                c_2 exoPlayerImplInternal = (c_2) this.receiver;
                PlayerMessage playerMessage = (PlayerMessage) this.argument;
                // Dereferences the receiver first, so a null receiver fails before the message is
                // delivered.
                exoPlayerImplInternal.getClass();
                try {
                    c_2.d(playerMessage);
                    return;
                } catch (ExoPlaybackException e) {
                    // A checked ExoPlaybackException from delivery is logged, then rethrown
                    // unchecked because run() cannot declare it.
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
        }
    }
}
