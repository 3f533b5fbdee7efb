/*
 * Decodes a JSON array of media items into a list on the IO dispatcher, using an empty list when
 * Gson yields null and logging any exception.
 */
package com.jalneno.app.parser

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalneno.app.model.MediaContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiteContentParser {
    private val gson = Gson()

    suspend fun parse(json: String): List<MediaContent> = withContext(Dispatchers.IO) {
        try {
            val type = object : TypeToken<List<MediaContent>>() {}.type
            gson.fromJson(json, type) ?: emptyList()
        } catch (e: Exception) {
            Log.e("LiteContentParser", "Parsing error", e)
            emptyList()
        }
    }
}
