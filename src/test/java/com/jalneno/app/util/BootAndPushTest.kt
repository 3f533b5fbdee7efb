/*
 * Checks that a boot broadcast starts PlayerActivity only when the stored auto-start flag is set
 * and overlay drawing is allowed, and that a push message becomes a notification unless
 * SecurityManager.isNetworkIsolated is set. Each boot case goes through started, which sends a
 * broadcast, runs the main looper so the receiver executes, and then takes the next recorded
 * activity start. Because that start is removed once it is read, every call sees only what its own
 * broadcast caused.
 */
package com.jalneno.app.util

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.jalneno.app.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Auto start on boot (BootReceiver) and push notifications (SmartPlayMessagingService). */
@RunWith(RobolectricTestRunner::class)
class BootAndPushTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Returns null when the broadcast launched nothing; without the idle call, the receiver would
     * not have run yet and no start would be recorded.
     */
    private fun started(action: String): Intent? {
        app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test fun bootStartsThePlayerOnlyWhenAllowed() {
        ShadowSettings.setCanDrawOverlays(true)
        // Overlays are allowed but the auto-start flag is not yet stored, so boot must not launch
        // anything.
        assertNull(started(Intent.ACTION_BOOT_COMPLETED))
        // commit writes synchronously, so the receiver reads the flag on the next broadcast.
        app.getSharedPreferences("smart_play_prefs", 0).edit().putBoolean("auto_start_on_boot", true).commit()
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON", Intent.ACTION_LOCKED_BOOT_COMPLETED)) {
            // The action is the assertion message, so a failure names the boot variant that did
            // not start the player.
            assertEquals(action, PlayerActivity::class.java.name, started(action)?.component?.className)
        }
        // The flag is still on, so only the overlay permission now blocks the start.
        ShadowSettings.setCanDrawOverlays(false)
        assertNull(started(Intent.ACTION_BOOT_COMPLETED))
    }

    @Test fun pushMessageIsPostedUnlessTheNetworkIsIsolated() {
        val manager = app.getSystemService(NotificationManager::class.java)
        // The extras follow the gcm.notification.* key form, and startCommand hands the intent to
        // the service as one start.
        fun push() = Robolectric.buildService(SmartPlayMessagingService::class.java, Intent()
            .putExtra("gcm.notification.title", "News").putExtra("gcm.notification.body", "Tonight at nine")
            .putExtra("promo", "1")).create().startCommand(0, 1)
        SecurityManager.isNetworkIsolated = true
        // The finally block resets the flag even if push throws, so the second push runs with the
        // network allowed.
        try { push() } finally { SecurityManager.isNetworkIsolated = false }
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        push()
        // Looks the notification up by id 0 with no tag, so the service must post under that id.
        val posted = shadowOf(manager).getNotification(0)
        assertEquals("smartplay_default_channel", posted.channelId)
        // The channel must also be registered with the manager, not only named on the
        // notification.
        assertNotNull(manager.getNotificationChannel(posted.channelId))
        assertEquals("News", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Tonight at nine", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(PlayerActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }
}
