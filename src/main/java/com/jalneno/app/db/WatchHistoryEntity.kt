/*
 * Defines the Room row for the watch_history table: one row per contentId, holding the playback
 * position, the duration and per-item player settings such as audio track, subtitle and speed.
 */
package com.jalneno.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because contentId is the primary key, the table holds at most one row per content item.
 */
@Entity(tableName = "watch_history")
data class WatchHistoryEntity(
    @PrimaryKey val contentId: String,
    val title: String,
    val type: String,
    val poster: String?,
    val timestamp: Long,
    val position: Long,
    val duration: Long,
    val seriesId: String? = null, // ID of the series if it's a part of one
    val isCompleted: Boolean = false,
    val audioTrackId: String? = null,
    val subtitleId: String? = null,
    val playbackSpeed: Float = 1.0f,
    val category: String? = null,
    val watchTime: Long = 0,
    val isFavorite: Boolean = false
)
