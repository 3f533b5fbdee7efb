package com.jalneno.app.util

import android.content.Context
import com.jalneno.app.db.AppDatabase
import com.jalneno.app.db.WatchHistoryDao
import com.jalneno.app.db.WatchHistoryEntity
import com.jalneno.app.model.MediaContent
import com.jalneno.app.model.MediaEpisode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResumeManager(context: Context) {
    private val db = AppDatabase.getDatabase(context)
    private val dao = db.watchHistoryDao()
    // One save at a time, so overlapping saves for one ID don't both read the same old row.
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    /**
     * The continue-watching list is whatever the DAO query returns, and it runs on the IO
     * dispatcher.
     */
    suspend fun getContinueWatching(): List<WatchHistoryEntity> = withContext(Dispatchers.IO) {
        dao.getContinueWatching()
    }

    suspend fun getEntry(id: String): WatchHistoryEntity? = withContext(Dispatchers.IO) {
        dao.getEntry(id)
    }

    /**
     * Completed entries resume from 0, and so do unknown IDs. Because LIVE entries are stored as
     * completed, they always resume from 0.
     */
    suspend fun getResumePosition(id: String): Long = withContext(Dispatchers.IO) {
        val entry = dao.getEntry(id)
        if (entry != null && !entry.isCompleted) {
            entry.position
        } else {
            0L
        }
    }

    fun saveProgress(
        content: MediaContent?,
        episode: MediaEpisode?,
        position: Long, 
        duration: Long,
        audioTrackId: String? = null,
        subtitleTrackId: String? = null,
        playbackSpeed: Float? = null,
        isFavorite: Boolean = false,
        watchTimeDelta: Long = 0
    ) {
        if (content == null && episode == null) return
        
        // Prioritize episode ID if provided, otherwise use content ID
        val id = episode?.id ?: content?.id ?: return
        // A null content falls back to "LIVE", so an episode passed without its content is stored
        // as live, with position 0 and marked completed.
        val type = content?.type ?: "LIVE" // Default to LIVE if unknown

        // Considered finished once more than 95% has been watched (never for LIVE)
        val isCompleted = type != "LIVE" && duration > 0 &&
            position.toDouble() / duration.toDouble() > 0.95
        
        // Use Scope to save async
        scope.launch {
            // Reading the existing entry first keeps accumulated watch time and preferred tracks.
            val existing = dao.getEntry(id)
            
            // An explicit track ID or speed replaces the stored value, while null keeps the
            // previous one.
            val entry = WatchHistoryEntity(
                contentId = id,
                title = episode?.title ?: content?.title ?: "Unknown",
                type = type,
                poster = content?.poster ?: episode?.thumbnail,
                timestamp = System.currentTimeMillis(),
                position = if(isCompleted || type == "LIVE") 0 else position,
                duration = duration,
                seriesId = if(episode != null) content?.id else null, // Backlink to series if episode
                isCompleted = isCompleted || type == "LIVE",
                audioTrackId = audioTrackId ?: existing?.audioTrackId,
                subtitleId = subtitleTrackId ?: existing?.subtitleId,
                playbackSpeed = playbackSpeed ?: existing?.playbackSpeed ?: 1f,
                category = content?.category,
                watchTime = (existing?.watchTime ?: 0L) + watchTimeDelta,
                isFavorite = isFavorite
            )
            dao.insert(entry)
            // Pruning runs after every insert, so the newest entry is already present when old
            // ones are removed.
            dao.deleteOldEntries() // Prune
        }
    }
    
    fun clearHistory() {
        scope.launch {
            dao.clearAll()
        }
    }
}
