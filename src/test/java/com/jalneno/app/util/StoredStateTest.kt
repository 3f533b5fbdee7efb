/*
 * Checks that SourceManager, FavoriteManager and ViewModeManager store state that a second
 * instance, or a later read, sees. The shared channel carries a backup URL and headers, so
 * comparing it after the cache round trip covers those fields too.
 */
package com.jalneno.app.util

import android.app.Application
import com.jalneno.app.model.LiveChannel
import com.jalneno.app.model.Playlist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Playlists, pin, channel cache, favourites and view mode, as stored in prefs and files. */
@RunWith(RobolectricTestRunner::class)
class StoredStateTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val channel = LiveChannel("c1", "One", null, "http://s/1.m3u8", "News", null,
        backupUrls = listOf("http://s/1b.m3u8"), headers = mapOf("Referer" to "http://r/"))

    @Test fun sourcesKeepPlaylistsPinAndChannelCache() {
        val sources = SourceManager(app)
        sources.savePlaylist(Playlist("a", "http://a"))
        sources.savePlaylist(Playlist("b", "http://b"))
        // Saving an existing id replaces that playlist in place, so "a" keeps first position with
        // its new URL.
        sources.savePlaylist(Playlist("a", "http://a2"))
        sources.updatePlaylistChannelCount("b", 7)
        // A new instance reads back what the first wrote, so the state is stored, not held only in
        // memory.
        val fresh = SourceManager(app)
        assertEquals(listOf("http://a2", "http://b"), fresh.getPlaylists().map { it.url })
        assertEquals(7, fresh.getPlaylists()[1].channelCount)
        // Updating the channel count also stamps lastUpdated.
        assertTrue(fresh.getPlaylists()[1].lastUpdated > 0)

        assertNull(fresh.getPinnedPlaylistId())
        sources.setPinnedPlaylistId("b")
        // A pin set through one instance is visible through the other at once.
        assertEquals("b", fresh.getPinnedPlaylistId())

        assertTrue(fresh.getChannelCache("b").isEmpty())
        sources.saveChannelCache("b", listOf(channel))
        // Data class equality checks every field of the cached channel, including backupUrls and
        // headers.
        assertEquals(listOf(channel), fresh.getChannelCache("b"))
    }

    @Test fun favoriteTogglesByStreamUrl() {
        val favorites = FavoriteManager.getInstance(app)
        assertFalse(favorites.isFavorite(channel))
        favorites.toggleFavorite(channel)
        // Favourites match by stream URL, so a copy with another id still counts.
        assertTrue(favorites.isFavorite(channel.copy(id = "other")))
        // The stored copy comes back with isFavorite set.
        assertTrue(favorites.getFavorites().single().isFavorite)
        // Toggling a renamed copy with the same URL removes the favourite.
        favorites.toggleFavorite(channel.copy(name = "Renamed"))
        assertFalse(favorites.isFavorite(channel))
    }

    @Test fun viewModeDefaultsToListOffTvAndKeepsChoice() {
        val modes = ViewModeManager(app)
        assertEquals(ViewMode.LIST, modes.getViewMode())
        modes.setViewMode(ViewMode.GRID)
        assertEquals(ViewMode.GRID, ViewModeManager(app).getViewMode())
        // apply updates the in-memory prefs at once, and the same instance then returns LIST, so
        // the mode is read on each call and an unknown stored name falls back to LIST.
        app.getSharedPreferences("view_mode_prefs", 0).edit().putString("current_view_mode", "TILES").apply()
        assertEquals(ViewMode.LIST, modes.getViewMode())
    }
}
