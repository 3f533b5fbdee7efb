/*
 * Adapts many library and app callback interfaces onto one wrapped target object, forwarding each
 * call to that object. A constructor stores the target together with an int kind, and some
 * constructors build the target themselves: an immutable map, an AtomicBoolean, framework audio
 * attributes, a text view helper or a media controller. Callbacks that several interfaces share,
 * such as onComplete, onError, onSuccess and dispatchEvent, switch on kind to choose the target's
 * type. The other callbacks ignore kind and cast target to the single type they expect. Many
 * interface methods have empty bodies.
 */
package app.bridge;

import android.app.Service;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.ParserException;
import androidx.media3.decoder.CryptoInfo;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.upstream.LoaderErrorThrower;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mkv.EbmlProcessor;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import compat.AudioApi29;
import compat.AudioApi32;
import core.Component;
import kotlin.coroutines.Continuation;
import disposable.Handle;
import disposable.HandleContainer;
import disposal.HandleHelper;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import com.google.common.util.concurrent.FutureCallback;
import function.Mapper;
import maybe.ValueRelay;
import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.ShownMenu;
import menu.SubMenuModel;
import observer.CompletionObserver;
import observer.ValueObserver;
import profile.ResultCallback;
import sorting.ItemComparator;
import store.ValueStore;
import support.ForwardingObserver;
import support.Results;
import task.DeferredTask;
import text.TextViewHelper;
import transform.TransformBlock;
import widget.ActionPresenter;
import widget.HoverListener;
import widget.WidgetCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kinds named in this class: 19 sends onComplete, onError and dispatchEvent to a
 * ForwardingObserver, 13 sends onSuccess to field d of its target, and the dedicated constructors
 * set 2, 5, 6, 7, 17 and 21; any other kind falls to the ValueRelay branches. A mismatch between
 * kind and target type surfaces as a ClassCastException at the first callback that casts.
 */
public class ListenerAdapter implements zzv, OnCompleteListener, EbmlProcessor, androidx.media3.exoplayer.audio.u_2,
        LoaderErrorThrower, DrmSessionEventListener, SequenceableLoader.Callback,
        androidx.media3.exoplayer.mediacodec.q_2, Mapper, androidx.media3.exoplayer.video.A_2, FutureCallback,
        ValueStore, CompletionObserver, ValueObserver, ResultCallback, HoverListener, PresenterCallback,
        WidgetCallback, MenuCallback {

    // The wrapped object; its type depends on kind.
    public final Object target;
    // Selects which target the shared callbacks forward to.
    public final int kind;

    /**
     * Stores the pair as given, with no check that target's runtime type fits kind.
     */
    public ListenerAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Requires target to be a Service. It looks up the MeasurementHost for it, passing null for
     * both extra arguments, and runs the host's logger through checkReady before returning it.
     */
    public Logger getLogger() {
        final Logger logger = MeasurementHost.obtain((Service) this.target, null, null).logger;
        MeasurementHost.checkReady(logger);
        return logger;
    }

    @Override
    public void dispatchEvent(final Handle event) {
        // Kind 19 attaches the handle to the ForwardingObserver's HandleContainer. Every other
        // kind passes the target, as a ValueRelay, together with the handle to
        // HandleHelper.install.
        switch (this.kind) {
            case 19:
                ((HandleContainer) ((ForwardingObserver) this.target).container).attach(event);
                return;
            default: {
                HandleHelper.install((ValueRelay) this.target, event);
                return;
            }
        }
    }

    /**
     * Sorts in place with the target comparator and returns the same list instance, so the input
     * must be a mutable List.
     */
    @Override
    public Object apply(final Object value) {
        final List list = (List) value;
        Collections.sort(list, (ItemComparator) this.target);
        return list;
    }

    @Override
    public void onCloseMenu(final MenuModel menu, final boolean allMenusAreClosing) {
        // Closing a submenu first closes its whole root menu (with false) before the presenter's
        // callback hears about the close.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        final PresenterCallback callback = ((ActionPresenter) this.target).callback;
        // A presenter without a callback simply drops the close notification.
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void binaryElement(final int id, final int contentSize, final ExtractorInput input) throws ParserException {
    }

    @Override
    public void c(final long value) {
    }

    /**
     * Translates a profile-install result code into its constant name for logging. Codes outside
     * the listed set, 9 for example, get an empty message.
     */
    @Override
    public void onResult(final int code, final Serializable data) {
        final String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only codes 6, 7 and 8 are logged, as errors, and for these data is cast to Throwable, so
        // it must be one or null. Every code, logged or not, is then recorded as the receiver's
        // result code.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public Object update(final Function2 transform, final Continuation resumption) {
        // Wraps the transform in a TransformBlock with a null second argument and returns the
        // target store's result unchanged.
        final TransformBlock block = new TransformBlock(transform, null);
        return ((ValueStore) this.target).update(block, resumption);
    }

    @Override
    public void endMasterElement(final int id) throws ParserException {
    }

    @Override
    public void f() {
        final MediaCodecVideoRenderer renderer = (MediaCodecVideoRenderer) this.target;
    }

    @Override
    public void floatElement(final int id, final double value) throws ParserException {
    }

    @Override
    public void flush() {
    }

    @Override
    public void g() {
    }

    @Override
    public Flow getData() {
        return ((ValueStore) this.target).getData();
    }

    @Override
    public int getElementType(final int id) {
        // Reports every element id as unknown and, below, none as level 1.
        return ELEMENT_TYPE_UNKNOWN;
    }

    @Override
    public void h() {
    }

    @Override
    public boolean onMenuItemSelected(final MenuModel menu, final MenuItem item) {
        return false;
    }

    @Override
    public void integerElement(final int id, final long value) throws ParserException {
    }

    @Override
    public boolean isLevel1Element(final int id) {
        return false;
    }

    @Override
    public void onItemHoverExit(final MenuModel menu, final MenuItemModel item) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void k(final int code, final long firstValue, final long secondValue) {
    }

    @Override
    public void onItemHoverEnter(final MenuModel menu, final MenuItemModel item) {
        final CascadingPopup popup = (CascadingPopup) this.target;
        final Handler handler = popup.handler;
        // Drops every pending callback before scheduling, so at most one hover task from this
        // adapter is queued at a time.
        handler.removeCallbacksAndMessages(null);
        final ArrayList shownMenus = popup.shownMenus;
        final int size = shownMenus.size();
        int index = 0;
        // Identity search through the shown menus. If none matches, for example with 3 shown
        // menus, index runs to 3 and is set to -1.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((ShownMenu) shownMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        // Hovering in a menu that is not currently shown schedules nothing.
        if (index == -1) {
            return;
        }
        // The task gets the menu shown after the hovered one. Example: hovering in index 1 of
        // three shown menus passes the menu at index 2, and hovering in index 2 passes null.
        index++;
        final ShownMenu next = index < shownMenus.size() ? (ShownMenu) shownMenus.get(index) : null;
        // Runs 200 ms later, tagged with the menu so that a hover exit can cancel it.
        final DeferredTask runnable = new DeferredTask(this, next, item, menu, 10);
        final long postAtTime = SystemClock.uptimeMillis() + 200L;
        popup.handler.postAtTime(runnable, menu, postAtTime);
    }

    @Override
    public void m() {
    }

    @Override
    public void maybeThrowError() {
        try {
            final DashMediaSource source = (DashMediaSource) this.target;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void n(final androidx.media3.exoplayer.video.VideoSink.VideoSinkException error) {
        final MediaCodecVideoRenderer mediaCodecVideoRenderer = (MediaCodecVideoRenderer) this.target;
    }

    @Override
    public void onEvent(final int value) {
    }

    @Override
    public void onAudioSinkError(final Exception error) {
        // Only logs the sink error under the MediaCodecAudioRenderer tag; nothing else reacts to
        // it here.
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", error);
    }

    @Override
    public void onAudioTrackInitialized(final androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig config) {
    }

    @Override
    public void onAudioTrackReleased(final androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig config) {
    }

    @Override
    public void onComplete() {
        // Kind 19 completes the ForwardingObserver's downstream; any other kind completes the
        // ValueRelay's downstream.
        switch (this.kind) {
            case 19:
                ((CompletionObserver) ((ForwardingObserver) this.target).downstream).onComplete();
                return;
            default:
                ((ValueObserver) ((ValueRelay) this.target).downstream).onComplete();
                return;
        }
    }

    @Override
    public void onContinueLoadingRequested(final SequenceableLoader loader) {
        final androidx.media3.exoplayer.hls.p_2 wrapper = (androidx.media3.exoplayer.hls.p_2) loader;
        final androidx.media3.exoplayer.hls.j period = (androidx.media3.exoplayer.hls.j) this.target;
        // The request is re-reported to the period's callback G with the period itself as the
        // loader, not the wrapper that raised it; the cast above requires the loader to be that
        // wrapper type.
        period.G.onContinueLoadingRequested(period);
    }

    @Override
    public void onDrmKeysLoaded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public void onDrmKeysRemoved(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public void onDrmKeysRestored(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public void onDrmSessionAcquired(final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId, final int state) {
        DrmSessionEventListener.super.onDrmSessionAcquired(windowIndex, mediaPeriodId, state);
    }

    @Override
    public void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception ex) {
    }

    @Override
    public void onDrmSessionReleased(final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId) {
        DrmSessionEventListener.super.onDrmSessionReleased(windowIndex, mediaPeriodId);
    }

    @Override
    public void onError(final Throwable error) {
        // Same routing as onComplete: kind 19 goes to the forwarding observer's downstream, and
        // the rest go to the relay's downstream.
        switch (this.kind) {
            case 19:
                ((CompletionObserver) ((ForwardingObserver) this.target).downstream).onError(error);
                return;
            default:
                ((ValueObserver) ((ValueRelay) this.target).downstream).onError(error);
                return;
        }
    }

    @Override
    public void onSkipSilenceEnabledChanged(final boolean enabled) {
    }

    @Override
    public void onSuccess(final Object value) {
        // Kind 13 ignores the value and only sets flag d to true. Every other kind forwards the
        // value to the relay's downstream.
        switch (this.kind) {
            case 13:
                ((androidx.media3.exoplayer.source.t_2) this.target).d.set(true);
                return;
            default:
                ((ValueObserver) ((ValueRelay) this.target).downstream).onSuccess(value);
                return;
        }
    }

    @Override
    public void p() {
    }

    @Override
    public void q() {
    }

    @Override
    public void queueInputBuffer(final int index, final int offset, final int size, final long presentationTimeUs, final int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(final int index, final int offset, final CryptoInfo info, final long presentationTimeUs, final int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, offset, info.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public void r() {
        final MediaCodecVideoRenderer renderer = (MediaCodecVideoRenderer) this.target;
    }

    @Override
    public void onFailure(final Throwable error) {
        ((androidx.media3.exoplayer.source.t_2) this.target).e.set(error);
    }

    @Override
    public void setParameters(final Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public void startMasterElement(final int id, final long contentPosition, final long contentSize) throws ParserException {
    }

    @Override
    public void stringElement(final int id, final String value) throws ParserException {
    }

    @Override
    public boolean onOpenSubMenu(final MenuModel subMenu) {
        final ActionPresenter presenter = (ActionPresenter) this.target;
        // The presenter's own root menu is never reported as an opened submenu.
        if (subMenu == presenter.menu) {
            return false;
        }
        ((SubMenuModel) subMenu).item.getClass();
        presenter.getClass();
        final PresenterCallback callback = presenter.callback;
        // Returns false when the presenter has no callback, otherwise whatever the callback
        // answers.
        return callback != null && callback.onOpenSubMenu(subMenu);
    }

    @Override
    public void onIndexChanged(final int value) {
    }

    @Override
    public void v() {
    }

    @Override
    public void onProgress(final int value, final float fraction) {
    }

    @Override
    public void onMenuModeChange(final MenuModel menu) {
        final Toolbar toolbar = (Toolbar) this.target;
    }

    public void finishPreparing() {
        final androidx.media3.exoplayer.hls.j period = (androidx.media3.exoplayer.hls.j) this.target;
        // Decrements the pending counter H. Only the call that brings it to zero or below builds
        // the track groups; earlier calls return at once.
        if (--period.H > 0) {
            return;
        }
        // First pass sizes the combined array by summing the group count of every wrapper in J.
        int trackGroupCount = 0;
        for (final androidx.media3.exoplayer.hls.p_2 wrapper : period.J) {
            wrapper.b();
            trackGroupCount += wrapper.V.length;
        }
        final androidx.media3.common.TrackGroup[] trackGroups = new androidx.media3.common.TrackGroup[trackGroupCount];
        int index = 0;
        // Second pass copies the groups wrapper by wrapper into one flat array. Example: wrappers
        // with 2 and 3 groups fill 5 slots, and the second wrapper's groups land at indices 2 to
        // 4.
        for (final androidx.media3.exoplayer.hls.p_2 wrapper : period.J) {
            wrapper.b();
            final int length = wrapper.V.length;
            int groupIndex = 0;
            while (groupIndex < length) {
                wrapper.b();
                trackGroups[index] = wrapper.V.get(groupIndex);
                groupIndex++;
                index++;
            }
        }
        period.I = new TrackGroupArray(trackGroups);
        period.G.onPrepared(period);
    }

    public boolean isSessionValid() {
        final MeasurementHost host = (MeasurementHost) this.target;
        // Returns true only when the host's app id is empty and its logger is loggable at level 3.
        // A non-empty app id always gives false.
        if (TextUtils.isEmpty(host.appId)) {
            final Logger logger = host.logger;
            MeasurementHost.checkReady(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void zza(final zzs level, final String message, final List args, final boolean fromService, final boolean internal) {
        // Picks a log channel from the level's ordinal. Ordinal 0 maps to debug and 3 to verbose,
        // while 1 and 4 map to error or warning channels. Ordinals 2 and anything above 4 fall
        // through to info.
        final int ordinal = level.ordinal();
        final Component config = (ConfigStore) this.target;
        LogChannel channel;
        switch (ordinal) {
            case 0:
                channel = config.logger().debug;
                break;
            case 1:
                // Origin decides the error channel: fromService takes precedence over internal, so
                // a message with both set goes to serviceError, and one with neither goes to
                // error.
                if (fromService) {
                    channel = config.logger().serviceError;
                    break;
                }
                if (!internal) {
                    channel = config.logger().error;
                    break;
                }
                channel = config.logger().internalError;
                break;
            case 4:
                // Same origin precedence as for errors, applied to the warning channels.
                if (fromService) {
                    channel = config.logger().serviceWarn;
                    break;
                }
                if (!internal) {
                    channel = config.logger().warn;
                    break;
                }
                channel = config.logger().internalWarn;
                break;
            case 3:
                channel = config.logger().verbose;
                break;
            default:
                channel = config.logger().info;
                break;
        }
        // One to three args pick the matching formatter; with two args the first one goes before
        // the message. Zero args, or more than three, log the message alone and drop the args.
        switch (args.size()) {
            case 1:
                channel.logWithArg(message, args.get(0));
                return;
            case 2:
                channel.logWithArgs(args.get(0), message, args.get(1));
                return;
            case 3:
                channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                channel.log(message);
                return;
        }
    }

    /**
     * Kind 17. Copies the builder's entries into a new HashMap and wraps it read-only, so later
     * changes to the builder do not show through.
     */
    public ListenerAdapter(final MapBuilder builder) {
        this.kind = 17;
        this.target = Collections.unmodifiableMap(new HashMap<>((HashMap) builder.entries));
    }

    @Override
    public void onComplete(final Task task) {
        // Bridges a Task to a coroutine continuation. An exception resumes it with a failure
        // result and is checked first. A cancelled task without an exception cancels the
        // continuation. Otherwise it resumes with the task's result.
        final Exception exception = task.getException();
        final CancellableContinuation result = (CancellableContinuation) this.target;
        if (exception == null) {
            if (task.isCanceled()) {
                result.cancel(null);
            } else {
                result.resumeWith(task.getResult());
            }
        } else {
            result.resumeWith(Results.failure(exception));
        }
    }

    @Override
    public void maybeThrowError(final int minRetryCount) throws IOException {
        final DashMediaSource source = (DashMediaSource) this.target;
    }

    public ListenerAdapter(final Service service) {
        // Kind 2. Rejects a null service before storing it; getLogger expects a Service target
        // like this one.
        this.kind = 2;
        Preconditions.checkNotNull(service);
        this.target = service;
    }

    public ListenerAdapter() {
        // Kind 5. The target is a fresh AtomicBoolean that starts false.
        this.kind = 5;
        this.target = new AtomicBoolean(false);
    }

    public ListenerAdapter(final androidx.media3.common.AudioAttributes attributes) {
        // Kind 7. Builds framework audio attributes from the Media3 ones. Capture policy is
        // applied only on API 29 and up and spatialization only on API 32 and up, so older devices
        // leave those settings out.
        this.kind = 7;
        final AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attributes.contentType)
                .setFlags(attributes.flags).setUsage(attributes.usage);
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            AudioApi29.configure(builder, attributes.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            AudioApi32.configure(builder, attributes.spatializationBehavior);
        }
        this.target = builder.build();
    }

    public ListenerAdapter(final TextView view) {
        // Kind 21. The target is a TextViewHelper built around the view.
        this.kind = 21;
        this.target = new TextViewHelper(view);
    }

    public ListenerAdapter(final Context context, final MediaSessionCompat session) {
        // Kind 6. Fails with IllegalArgumentException when the session has no token, before any
        // controller is created.
        this.kind = 6;
        final MediaSessionCompat.Token token = session.getSessionToken();
        if (token == null) {
            throw new IllegalArgumentException("sessionToken must not be null");
        }
        Collections.synchronizedSet(new HashSet<>());
        if (Build.VERSION.SDK_INT >= 29) {
            this.target = new android.support.v4.media.session.MediaControllerCompat(context, token);
        } else {
            this.target = new android.support.v4.media.session.MediaControllerCompat(context, token);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
