/*
 * An episode's id and title, with an optional thumbnail that defaults to null.
 */
package com.jalneno.app.model

data class MediaEpisode(
    val id: String,
    val title: String,
    val thumbnail: String? = null
)
