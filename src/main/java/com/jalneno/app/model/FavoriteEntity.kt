/*
 * Stores a favorited live channel as a row in the Room favorites table and converts between that
 * row and LiveChannel in both directions.
 */
package com.jalneno.app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class FavoriteEntity(
    @PrimaryKey val id: String,
    val name: String,
    val logoUrl: String?,
    val streamUrl: String,
    val category: String,
    val country: String? = null
) {
    /**
     * The positional true fills isFavorite; year, quality, seasonCount, isVerified, type,
     * backupUrls and headers fall back to LiveChannel defaults.
     */
    fun toLiveChannel() = LiveChannel(id, name, logoUrl, streamUrl, category, country, true)

    companion object {
        // Copies only the six stored fields, so the other channel fields are lost on a round trip.
        fun fromLiveChannel(channel: LiveChannel) = FavoriteEntity(
            id = channel.id,
            name = channel.name,
            logoUrl = channel.logoUrl,
            streamUrl = channel.streamUrl,
            category = channel.category,
            country = channel.country
        )
    }
}
