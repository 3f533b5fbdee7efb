/*
 * Room data access for the watch_history table: an insert that replaces any row whose key
 * conflicts, deletes, bulk updates, and reads ordered newest first by timestamp. The history cap
 * is not kept on insert; deleteOldEntries trims only when called, keeping the 100 rows with the
 * latest timestamps and deleting the rest.
 */
package com.jalneno.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WatchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: WatchHistoryEntity)

    @Query("DELETE FROM watch_history WHERE contentId = :id")
    suspend fun deleteEntry(id: String)

    @Query("DELETE FROM watch_history")
    suspend fun clearAll()

    @Query("UPDATE watch_history SET position = 0")
    suspend fun clearResume()

    /**
     * Rows are marked completed rather than deleted, so they leave getContinueWatching, which
     * needs isCompleted = 0, but stay in history.
     */
    @Query("UPDATE watch_history SET isCompleted = 1 WHERE type != 'LIVE'")
    suspend fun clearContinueWatching()

    @Query("DELETE FROM watch_history WHERE contentId NOT IN (SELECT contentId FROM watch_history ORDER BY timestamp DESC LIMIT 100)")
    suspend fun deleteOldEntries()

    @Query("UPDATE watch_history SET isFavorite = :isFav WHERE contentId = :id")
    suspend fun updateFavoriteStatus(id: String, isFav: Boolean)

    @Query("SELECT * FROM watch_history WHERE contentId = :contentId")
    suspend fun getEntry(contentId: String): WatchHistoryEntity?

    @Query("SELECT * FROM watch_history ORDER BY timestamp DESC LIMIT 20")
    suspend fun getRecentPlayed(): List<WatchHistoryEntity>

    @Query("SELECT * FROM watch_history ORDER BY timestamp DESC LIMIT 100")
    suspend fun getAllHistory(): List<WatchHistoryEntity>

    /**
     * A row appears only with saved progress: position 0, as clearResume sets, hides it as surely
     * as completion does.
     */
    @Query("SELECT * FROM watch_history WHERE type != 'LIVE' AND isCompleted = 0 AND position > 0 ORDER BY timestamp DESC")
    suspend fun getContinueWatching(): List<WatchHistoryEntity>

    @Query("SELECT * FROM watch_history WHERE type = :type ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLastPlayedByCategory(type: String): WatchHistoryEntity?
}
