/*
 * Stores the user's playlists and per-playlist channel caches on the device. Playlists live as one
 * Gson JSON array in the smart_play_sources preferences, so every add or update reads the whole
 * list, changes it in memory and writes it back. The pinned id is kept beside them under its own
 * key. Channel lists are written as JSON files under filesDir/channel_cache, one per playlist id,
 * and read back through a streaming reader. A parse failure in either store yields an empty list
 * instead of an exception.
 */
package com.jalneno.app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalneno.app.model.LiveChannel
import com.jalneno.app.model.Playlist
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter

class SourceManager(private val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("smart_play_sources", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Returns an empty list both when nothing has been saved yet and when the stored JSON cannot
     * be parsed as a list of Playlist.
     */
    fun getPlaylists(): List<Playlist> {
        val json = prefs.getString("playlists", null) ?: return emptyList()
        val type = object : TypeToken<List<Playlist>>() {}.type
        return try {
            gson.fromJson(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * apply() writes to disk in the background, but later reads through the same prefs see the new
     * list at once.
     */
    private fun savePlaylistList(list: List<Playlist>) {
        prefs.edit().putString("playlists", gson.toJson(list)).apply()
    }

    /**
     * Replaces by id: a playlist with the same id is replaced in place, keeping its position;
     * otherwise the new one is appended. Example: saving b' with b's id into [a, b] gives [a, b'].
     */
    fun savePlaylist(playlist: Playlist) {
        val list = getPlaylists().toMutableList()
        val index = list.indexOfFirst { it.id == playlist.id }
        if (index != -1) {
            list[index] = playlist
        } else {
            list.add(playlist)
        }
        savePlaylistList(list)
    }

    // --- Pinned Source Management ---
    fun getPinnedPlaylistId(): String? = prefs.getString("pinned_id", null)

    /**
     * Passing null removes the key, so getPinnedPlaylistId returns null afterwards.
     */
    fun setPinnedPlaylistId(id: String?) {
        prefs.edit().putString("pinned_id", id).apply()
    }

    // --- Caching Manager ---
    fun getCacheFile(playlistId: String): File {
        // The cache directory is created on first use, so callers never have to create it
        // themselves.
        val cacheDir = File(context.filesDir, "channel_cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return File(cacheDir, "cache_$playlistId.json")
    }

    /**
     * Overwrites any earlier cache for this id, and Gson writes straight to the file instead of
     * building the whole JSON string first. Any exception while writing is caught here and not
     * rethrown.
     */
    fun saveChannelCache(playlistId: String, channels: List<LiveChannel>) {
        try {
            val file = getCacheFile(playlistId)
            FileWriter(file).use { writer ->
                gson.toJson(channels, writer)
            }
        } catch (e: Exception) {
        }
    }

    fun getChannelCache(playlistId: String): List<LiveChannel> {
        val file = getCacheFile(playlistId)
        // A missing or zero-length file counts as no cache, so Gson is never handed an empty
        // stream.
        if (!file.exists() || file.length() == 0L) return emptyList()

        return try {
            // A 64 KB buffer and a JsonReader let Gson parse a large channel list from disk as a
            // stream.
            BufferedReader(FileReader(file), 64 * 1024).use { reader ->
                val jsonReader = com.google.gson.stream.JsonReader(reader)
                val type = object : TypeToken<List<LiveChannel>>() {}.type
                gson.fromJson(jsonReader, type) ?: emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Writes only when the count actually changes, so lastUpdated records the last change in the
     * count, not the last refresh. An unknown id is ignored.
     */
    fun updatePlaylistChannelCount(id: String, count: Int) {
        val list = getPlaylists().toMutableList()
        val idx = list.indexOfFirst { it.id == id }
        if (idx != -1) {
            if (list[idx].channelCount != count) {
                list[idx] = list[idx].copy(
                    channelCount = count,
                    lastUpdated = System.currentTimeMillis()
                )
                savePlaylistList(list)
            }
        }
    }
}
