/*
 * Launches PlayerActivity when a boot broadcast arrives, but only if the auto_start_on_boot flag
 * in smart_play_prefs is true and, on Android 10 and later, the app may draw overlays. Otherwise
 * it does nothing, or logs a warning when the overlay permission is missing.
 */
package com.jalneno.app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.jalneno.app.PlayerActivity

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Three boot actions are accepted, including the locked-boot broadcast that arrives before
        // the user unlocks. Any other action is ignored.
        if (action == Intent.ACTION_BOOT_COMPLETED ||
            action == "android.intent.action.QUICKBOOT_POWERON" ||
            action == Intent.ACTION_LOCKED_BOOT_COMPLETED) {
            
            context.let {
                val prefs = it.getSharedPreferences("smart_play_prefs", Context.MODE_PRIVATE)
                val isAutoStart = prefs.getBoolean("auto_start_on_boot", false)
                
                if (isAutoStart) {
                    // Strict Overlay Permission Check on Android 10+
                    val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Settings.canDrawOverlays(it)
                    } else {
                        true
                    }

                    if (hasPermission) {
                        val launchIntent = Intent(it, PlayerActivity::class.java).apply {
                            // A receiver's context has no task of its own, so the activity must be
                            // started in a new task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        it.startActivity(launchIntent)
                    } else {
                        Log.w("BootReceiver", "Auto-start blocked: SYSTEM_ALERT_WINDOW permission is missing on Android 10+")
                    }
                }
            }
        }
    }
}
