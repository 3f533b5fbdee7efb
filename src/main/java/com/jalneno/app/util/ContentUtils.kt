package com.jalneno.app.util

import com.jalneno.app.model.LiveChannel

object ContentUtils {

    private val YEAR_REGEX = "\\((19|20)\\d{2}\\)".toRegex()

    /**
     * Detects the type of content based on the category/group name keywords.
     */
    fun detectType(channel: LiveChannel): String {
        // Movie keywords are checked first, so a category such as "movie series" maps to MOVIE.
        val catLower = channel.category.lowercase()
        return when {
            catLower.contains("movie") || catLower.contains("film") || catLower.contains("cinema") -> "MOVIE"
            catLower.contains("series") || catLower.contains("show") || catLower.contains("season") -> "SERIES"
            else -> "LIVE"
        }
    }

    /**
     * Extracts a four-digit year (19XX or 20XX) from the name string if formatted in brackets ()
     */
    fun extractYear(name: String): String? {
        // Only the first bracketed year is taken: "Title (1999) (2005)" gives "1999". Returns null
        // when no match.
        return YEAR_REGEX.find(name)?.value?.removeSurrounding("(", ")")
    }
}
