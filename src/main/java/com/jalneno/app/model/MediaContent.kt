package com.jalneno.app.model

/**
 * A content item read by LiteContentParser. Every parameter has a default, so Gson leaves fields
 * missing from the JSON at these values.
 */
data class MediaContent(
    val id: String = "",
    val title: String = "",
    val type: String = "LIVE",
    val poster: String? = null,
    val category: String? = null
)
