package com.jalneno.app.model

/**
 * A playlist source as SourceManager stores it; url, username and password form the Xtream
 * get.php request.
 */
data class Playlist(
    val id: String,
    val url: String,
    val username: String? = null,
    val password: String? = null,
    val channelCount: Int = 0,
    val lastUpdated: Long = 0L
)
