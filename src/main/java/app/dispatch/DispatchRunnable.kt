/*
 * Runs one of many unrelated deferred actions against a single untyped target, with the action
 * chosen by the integer tag given at construction. Each instance is built once with its target and
 * tag and then handed to a handler, executor or thread. run() casts the target to the type its tag
 * expects and performs that action. Tags with no branch, such as 1, 5 or 10, make run() do
 * nothing, and a target of the wrong type makes the cast throw. Several branches avoid repeating
 * work by checking and setting flags held on the target itself.
 */
package app.dispatch

import async.CallbackRunner

import components.PendingRunnable
import components.ServiceTask

import emoji.EmojiFontLoader

import files.FontFileOpener

import jobs.ResourceFlags

import metadata.EmojiMetadataRepo

import posting.ExecutorTask

import recreate.ActivityLifecycleCallback
import recreate.ActivityRecreateHolder

import support.MetadataUtils

import tasks.ResourceHolder
import tasks.TaskOwner

import textfield.DropdownTask
import textfield.PopupTask
import textfield.TaggedRunnable

import typeface.TypefaceFactory

import android.app.Activity
import android.os.Build
import android.os.HandlerThread
import android.os.Trace

import androidx.lifecycle.I_2
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.i_2
import androidx.media3.exoplayer.mediacodec.g_2
import androidx.media3.exoplayer.offline.t_2

import com.google.android.material.timepicker.e_2
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations

class DispatchRunnable(val target: Any?, val tag: Int) : Runnable {

    override fun run() {
        when (tag) {
            // The safe call makes a null target a no-op for this tag only; every other branch
            // casts to a non-null type and throws on null.
            0 -> (target as CallbackRunner<*>?)?.cancel(null)
            2 -> (target as HandlerThread).quit()
            3 -> (target as DropdownTask).setChecked(true)
            4 -> {
                val runnable = target as PopupTask
                // The popup state is read once and copied into both the checked state and the
                // popupShowing field, so the two agree.
                val isPopupShowing = runnable.textView.isPopupShowing()
                runnable.setChecked(isPopupShowing)
                runnable.popupShowing = isPopupShowing
            }
            6 -> {
                val activity = target as Activity
                // A finishing activity is not recreated at all, on either the direct path or the
                // reflective path.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate() is used directly; below that the
                    // reflective path is tried first.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // falls back to recreate() whenever the reflective path is unavailable or fails
                        val isLegacy = sdk == 26 || sdk == 27
                        val relaunchMethod = ActivityRecreateHolder.relaunchMethod
                        var recreated = false
                        // The reflective path needs the relaunch method only on API 26 and 27, and
                        // at least one of the two performStop methods on any level below 28;
                        // otherwise recreated stays false and the plain recreate() below runs.
                        if ((!isLegacy || relaunchMethod != null) &&
                            (ActivityRecreateHolder.legacyPerformStopMethod != null || ActivityRecreateHolder.performStopMethod != null)
                        ) {
                            try {
                                val token = ActivityRecreateHolder.tokenField.get(activity)
                                // The main-thread field is read only once a token exists, and both
                                // values must be non-null before any callbacks are registered.
                                val instance = if (token != null) ActivityRecreateHolder.mainThreadField.get(activity) else null
                                if (token != null && instance != null) {
                                    val application = activity.application
                                    val callbacks = ActivityLifecycleCallback(activity)
                                    // Registration and the tag-1 post happen before the relaunch
                                    // call, and the tag-2 post in the finally block runs even when
                                    // the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityRecreateHolder.mainHandler
                                    handler.post(ExecutorTask(callbacks, token, 1, false))
                                    try {
                                        if (sdk == 26 || sdk == 27) {
                                            // On API 26 and 27 the relaunch method is invoked
                                            // reflectively on the main-thread instance with the
                                            // token; the remaining arguments are fixed null, zero
                                            // and false values.
                                            relaunchMethod!!.invoke(instance, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(ExecutorTask(application, callbacks, 2, false))
                                    }
                                    recreated = true
                                }
                            } catch (e: Throwable) {
                                // Any failure in the reflective path, including reflection errors
                                // and exceptions from the invoked method, leaves recreated false,
                                // so the activity is still recreated below.
                                recreated = false
                            }
                        }
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }
            7 -> {
                val holder = target as ResourceHolder
                holder.handle?.let { handle ->
                    val flags = handle.state as ResourceFlags
                    // The handle is released only while its flags show it is neither closed nor
                    // released, so a handle already in either state is not released again.
                    if (!flags.closed && !flags.released) {
                        handle.release()
                    }
                }
                // pending is cleared whether or not a handle was present.
                holder.pending = null
            }
            8 -> {
                val controller = (target as TaskOwner).controller
                // The work is not done here; it is re-posted to the controller's dispatcher as a
                // tag-14 TaggedRunnable, so it runs later through that dispatcher.
                controller.dispatcher.post(TaggedRunnable(controller, 14))
            }
            9 -> {
                val task = target as I_2
                val count = task.b
                val lifecycleOwner = task.f
                // ON_PAUSE is sent only when b is 0, and ON_STOP only when a is 0 and c is set.
                // Because c is set just before, a run where b and a are both 0 sends ON_PAUSE and
                // then ON_STOP.
                if (count == 0) {
                    task.c = true
                    lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (task.a == 0 && task.c) {
                    lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    task.d = true
                }
            }
            12 -> {
                val sessionReference = target as i_2
                // The flag c keeps the release from happening more than once; c is set even when b
                // is null and nothing was released.
                if (!sessionReference.c) {
                    sessionReference.b?.release(sessionReference.a)
                    sessionReference.c = true
                }
            }
            13 -> (target as DrmSession).release(null)
            15 -> {
                val queue = target as g_2
                val lck = queue.a
                synchronized(lck) {
                    // All of this happens with the lock on a held. Nothing happens once m is set;
                    // otherwise l drops by one. Reaching exactly 0 calls a(), while going below 0
                    // calls b with an IllegalStateException. Example: l = 1 becomes 0 and calls
                    // a(); l = 0 becomes -1 and reports the error.
                    if (queue.m) return
                    queue.l -= 1
                    if (queue.l <= 0) {
                        if (queue.l < 0) queue.b(IllegalStateException())
                        else queue.a()
                    }
                }
            }
            16 -> (target as t_2).a()
            20 -> (target as e_2).m()
            21 -> (target as ListenerRegistration).remove()
            22 -> TransactionRunner.b(target as TransactionRunner)
            23 -> ForegroundNotifier.a(target as ForegroundNotifier)
            24 -> FirebaseInstallations.d(target as FirebaseInstallations)
            25 -> {
                val runnable = target as PendingRunnable
                val action = runnable.action
                // The action runs once and is then cleared, so later runs do nothing; if the
                // action throws, it stays set.
                if (action != null) {
                    action.run()
                    runnable.action = null
                }
            }
            26 -> ServiceTask.execute(target as ServiceTask)
            27 -> {
                // loads the emoji font and reports the metadata or the failure to the callback
                val loader = target as EmojiFontLoader
                // Only the null check of callback is made under the lock. If no callback is set,
                // the load is skipped and cleanUp() is not called.
                synchronized(loader.lock) {
                    if (loader.callback == null) return
                }
                val failure = try {
                    val result = loader.fetchFonts()
                    val code = result.resultCode
                    // For result code 2 the lock is taken and released without doing anything,
                    // before the non-OK check below throws.
                    if (code == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any non-zero code, 2 included, becomes a RuntimeException, which the catch
                    // below turns into an onFailed report.
                    if (code != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($code)")
                    }
                    val repo = try {
                        // The outer trace section is ended by the finally block that closes this
                        // try, and each inner section by its own finally, so sections stay
                        // balanced whichever step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.context
                        val fonts = arrayOf(result)
                        Trace.beginSection(MetadataUtils.truncateSectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.i(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val bytes = FontFileOpener.mapFile(loader.context, result.uri)
                        // A missing mapped file or a null typeface is reported as a failure
                        // instead of building a repository.
                        if (bytes == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadataRepo(typeface, MetadataUtils.readMetadata(bytes))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, so if it was cleared meanwhile
                    // the result is dropped; cleanUp() still runs.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(repo)
                    }
                    loader.cleanUp()
                    return
                } catch (e: Throwable) {
                    // The caught throwable becomes the value of the try expression and is reported
                    // below; the success path never gets here because it returns.
                    e
                }
                synchronized(loader.lock) {
                    loader.callback?.onFailed(failure)
                }
                loader.cleanUp()
            }
        }
    }
}
