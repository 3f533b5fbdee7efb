/*
 * Stores the user's favourite channels as a JSON list in shared preferences, with an in-memory
 * copy and a set of stream URLs for fast lookups. One process-wide instance comes from
 * getInstance. getFavorites loads lazily and caches, isFavorite reads the URL set, and
 * toggleFavorite updates both caches at once before writing the JSON in the background. Channels
 * are matched only by streamUrl.
 */
package com.jalneno.app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalneno.app.model.LiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FavoriteManager private constructor(context: Context) {
    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("smart_play_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()
    // One write at a time, in the order of the changes, so the newest list is stored last.
    private val ioScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    @Volatile
    private var memFavorites: List<LiveChannel>? = null

    @Volatile
    private var favoriteCache: Set<String>? = null

    companion object {
        @Volatile
        private var INSTANCE: FavoriteManager? = null

        fun getInstance(context: Context): FavoriteManager {
            // The volatile read skips the lock once INSTANCE is set. The second check inside
            // synchronized stops two threads from each building an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FavoriteManager(context).also { INSTANCE = it }
            }
        }
    }

    fun getFavorites(): List<LiveChannel> {
        memFavorites?.let { return it }

        val json = prefs.getString("favorites_list", null)
        val list = if (json != null) {
            val type = object : TypeToken<List<LiveChannel>>() {}.type
            try {
                // Unreadable JSON, or a null result, becomes an empty list. That empty list is
                // then cached and stays in use until the next toggle overwrites the stored value.
                gson.fromJson<List<LiveChannel>>(json, type) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
        memFavorites = list
        // Also update the lightweight cache
        if (favoriteCache == null) {
            favoriteCache = list.map { it.streamUrl }.toSet()
        }
        return list
    }

    fun isFavorite(item: LiveChannel): Boolean {
        var cached = favoriteCache
        if (cached == null) {
            cached = getFavorites().map { it.streamUrl }.toSet()
            favoriteCache = cached
        }
        return cached.contains(item.streamUrl)
    }

    fun toggleFavorite(item: LiveChannel) {
        val list = getFavorites().toMutableList()
        val index = list.indexOfFirst { it.streamUrl == item.streamUrl }
        if (index != -1) {
            list.removeAt(index)
        } else {
            // The stored copy is marked isFavorite = true. Removal matches by URL only, so the
            // flag on the caller's item is not consulted.
            list.add(item.copy(isFavorite = true))
        }
        
        memFavorites = list
        favoriteCache = list.map { it.streamUrl }.toSet()

        ioScope.launch {
            prefs.edit().putString("favorites_list", gson.toJson(list)).apply()
        }
    }
}
