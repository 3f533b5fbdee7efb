/*
 * Keeps display preferences in the view_mode_prefs store: the channel list layout, the last played
 * channel and playlist ids, and two TV-mode switches. The default layout comes from isTvMode, so
 * until the user picks a layout, a television-like device gets GRID and other devices get LIST.
 */
package com.jalneno.app.util

import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration

class ViewModeManager(private val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("view_mode_prefs", Context.MODE_PRIVATE)

    /**
     * If the stored name no longer matches a ViewMode constant, valueOf throws and the device
     * default is returned instead.
     */
    fun getViewMode(): ViewMode {
        val defaultMode = if (isTvMode()) ViewMode.GRID else ViewMode.LIST
        val modeName = prefs.getString("current_view_mode", defaultMode.name)
        return try {
            ViewMode.valueOf(modeName ?: defaultMode.name)
        } catch (e: Exception) {
            defaultMode
        }
    }

    fun setViewMode(mode: ViewMode) {
        prefs.edit().putString("current_view_mode", mode.name).apply()
    }

    /**
     * Checks the UI mode type, then the leanback feature, and finally the current orientation, so
     * any device in landscape also counts as TV mode.
     */
    fun isTvMode(): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) return true
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) return true
        
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    // TV Mode → Last Channel AutoPlay
    // Saves the ids of the last played channel and playlist.
    
    fun setLastPlayedChannelId(id: String?) {
        prefs.edit().putString("last_played_channel_id", id).apply()
    }

    fun getLastPlayedChannelId(): String? {
        return prefs.getString("last_played_channel_id", null)
    }
    
    fun setLastPlayedPlaylistId(id: String?) {
        prefs.edit().putString("last_played_playlist_id", id).apply()
    }

    fun getLastPlayedPlaylistId(): String? {
        return prefs.getString("last_played_playlist_id", null)
    }

    // TV Mode Master Settings
    fun isTvModeAutoPlayEnabled(): Boolean {
        // Both TV-mode switches default to true when they have never been written, and this class
        // only reads them.
        return prefs.getBoolean("tv_mode_autoplay", true)
    }
    
    fun isTvModeMasterEnabled(): Boolean {
        return prefs.getBoolean("tv_mode_master", true)
    }
}
