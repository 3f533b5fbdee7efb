/*
 * Turns playlist sources into lists of LiveChannel: a content URI, a plain HTTP(S) URL, a server's
 * get.php endpoint with credentials, or TursoManager. Network and file loads run on
 * Dispatchers.IO. URL responses go through processResponseStream, which checks the first byte and
 * sends JSON bodies to parseCustomJsonFromReader and everything else to M3UParser. parseGsonObject
 * maps each JSON object to a channel using ordered fallback keys and defaults. loadFromXtream
 * first tries the m3u_plus output directly and otherwise falls back to loadFromUrl for the plain
 * m3u output.
 */
package com.jalneno.app.util

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalneno.app.model.LiveChannel
import com.jalneno.app.model.Playlist
import com.jalneno.app.parser.M3UParser
import java.io.BufferedInputStream
import java.io.InputStream
import java.io.Reader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Context is used for the content resolver and is passed to TursoManager and SecurityManager.
 */
class PlaylistEngine(private val context: Context) {

    /**
     * One parser instance is shared by every load path that reads M3U text.
     */
    private val parser = M3UParser()

    // Parses custom JSON playlists: a root array, an object holding one of the known array keys, or a single channel object
    private fun parseCustomJsonFromReader(reader: Reader): List<LiveChannel> {
        // The list is built outside the try, so if a non-object element makes asJsonObject throw
        // partway through, the channels already added are still filtered and returned.
        val channels = mutableListOf<LiveChannel>()
        try {
            val jsonElement = JsonParser.parseReader(reader)
            if (jsonElement.isJsonArray) {
                val array = jsonElement.asJsonArray
                for (i in 0 until array.size()) {
                    val json = array[i].asJsonObject
                    // IDs are the element's index within its array, so "json_0", "json_1", and so
                    // on. They are unique only within one playlist.
                    channels.add(parseGsonObject(json, "json_$i"))
                }
            } else if (jsonElement.isJsonObject) {
                val json = jsonElement.asJsonObject
                // Scan for the main array container automatically
                val arrayKeys = listOf("streams", "channels", "list", "data", "items", "results")
                var foundArray = false

                for (key in arrayKeys) {
                    if (json.has(key) && json.get(key).isJsonArray) {
                        foundArray = true
                        val array = json.getAsJsonArray(key)
                        for (i in 0 until array.size()) {
                            val channelJson = array[i].asJsonObject
                            channels.add(parseGsonObject(channelJson, "json_$i"))
                        }
                        // Only the first matching key in arrayKeys is read; for example, an object
                        // with both "data" and "items" arrays yields only the "data" channels.
                        break
                    }
                }
                // Single channel JSON setup
                if (!foundArray && (json.has("url") || json.has("link") || json.has("stream_url") || json.has("main_url"))) {
                    channels.add(parseGsonObject(json, "json_root"))
                }
            }
        } catch (e: Exception) {
            // Silent catch
        }
        // This drops entries whose URL fell back to "" and entries whose URL is the literal text
        // "null". A JSON null is not a primitive, so it already became "".
        return channels.filter { !it.streamUrl.isBlank() && it.streamUrl != "null" }
    }

    /**
     * Builds one channel from an object. Each field takes the first key present with a primitive
     * value, and a primitive's asString also turns numbers and booleans into text.
     */
    private fun parseGsonObject(json: JsonObject, id: String): LiveChannel {
        val headers = mutableMapOf<String, String>()

        // 1. Try parsing custom nested "headers" object securely without crashing
        try {
            // A nested "headers" object takes precedence, and the flat keys below are then ignored
            // entirely. Only primitive values are copied, so nested arrays or objects inside it
            // are skipped.
            if (json.has("headers") && json.get("headers").isJsonObject) {
                val h = json.getAsJsonObject("headers")
                for (entry in h.entrySet()) {
                    if (entry.value != null && entry.value.isJsonPrimitive) {
                        headers[entry.key] = entry.value.asString
                    }
                }
            } else {
                // 2. Otherwise scan flat JSON levels for request headers with type-safety
                val headerKeys = listOf("user_agent", "user-agent", "cookie", "referer", "origin", "authorization")
                for (key in headerKeys) {
                    if (json.has(key) && json.get(key) != null && json.get(key).isJsonPrimitive) {
                        // Lower-case JSON keys are mapped to canonical header names. "user-agent"
                        // comes after "user_agent" in the list, so if both are present its value
                        // wins.
                        val formalKey = when(key) {
                            "user_agent", "user-agent" -> "User-Agent"
                            "cookie" -> "Cookie"
                            "referer" -> "Referer"
                            "origin" -> "Origin"
                            "authorization" -> "Authorization"
                            else -> key
                        }
                        headers[formalKey] = json.get(key).asString
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("PlaylistEngine", "Header parse error", e)
        }

        // 3. Dynamic extraction with absolute type-safety checks
        val name = try {
            if (json.has("name") && json.get("name").isJsonPrimitive) json.get("name").asString
            else if (json.has("title") && json.get("title").isJsonPrimitive) json.get("title").asString
            else if (json.has("channel_name") && json.get("channel_name").isJsonPrimitive) json.get("channel_name").asString
            else "Unknown Channel"
        } catch (e: Exception) { "Unknown Channel" }

        val logo = try {
            if (json.has("logo") && json.get("logo").isJsonPrimitive) json.get("logo").asString
            else if (json.has("poster") && json.get("poster").isJsonPrimitive) json.get("poster").asString
            else if (json.has("channel_logo") && json.get("channel_logo").isJsonPrimitive) json.get("channel_logo").asString
            else ""
        } catch (e: Exception) { "" }

        // Precedence is main_url, then link, then url, then stream_url: {"url":"a","main_url":"b"}
        // yields "b". The empty fallback is what the filter in parseCustomJsonFromReader removes.
        val url = try {
            if (json.has("main_url") && json.get("main_url").isJsonPrimitive) json.get("main_url").asString
            else if (json.has("link") && json.get("link").isJsonPrimitive) json.get("link").asString
            else if (json.has("url") && json.get("url").isJsonPrimitive) json.get("url").asString
            else if (json.has("stream_url") && json.get("stream_url").isJsonPrimitive) json.get("stream_url").asString
            else ""
        } catch (e: Exception) { "" }

        val group = try {
            if (json.has("category") && json.get("category").isJsonPrimitive) json.get("category").asString
            else if (json.has("group") && json.get("group").isJsonPrimitive) json.get("group").asString
            else if (json.has("category_name") && json.get("category_name").isJsonPrimitive) json.get("category_name").asString
            else "General"
        } catch (e: Exception) { "General" }

        return LiveChannel(
            id = id,
            name = name,
            logoUrl = if (logo.isBlank() || logo == "null") null else logo,
            streamUrl = url,
            category = group,
            headers = headers,
            type = if (json.has("type") && json.get("type").isJsonPrimitive) json.get("type").asString else "LIVE"
        )
    }

    /**
     * Peeks at the first byte to choose a parser and always closes the stream it was given,
     * whether parsing succeeds or fails. Any exception is logged and produces an empty list.
     */
    private suspend fun processResponseStream(stream: InputStream): List<LiveChannel> = withContext(Dispatchers.IO) {
        try {
            val bufferedStream = if (stream is BufferedInputStream) stream else BufferedInputStream(stream, 8192)
            // The mark must be set before the read so that reset rewinds to the first byte and the
            // chosen parser sees the complete body.
            bufferedStream.mark(10240)

            val nextByte = bufferedStream.read()
            bufferedStream.reset()

            if (nextByte == -1) return@withContext emptyList()

            val firstChar = nextByte.toChar()
            // Only the very first byte is tested, so a body counts as JSON only when it starts
            // directly with '[' or '{'.
            return@withContext if (firstChar == '[' || firstChar == '{') {
                // The JSON path decodes as UTF-8, while the M3U path receives the raw bytes.
                parseCustomJsonFromReader(java.io.BufferedReader(java.io.InputStreamReader(bufferedStream, Charsets.UTF_8), 8192))
            } else {
                parser.parse(bufferedStream)
            }
        } catch (e: Exception) {
            Log.e("PlaylistEngine", "Error processing stream", e)
            return@withContext emptyList()
        } finally {
            try { stream.close() } catch (ignored: Exception) {}
        }
    }

    /**
     * A file is always handed to the M3U parser without first-byte detection. A null stream from
     * the resolver yields an empty list.
     */
    suspend fun loadFromFile(uriString: String): List<LiveChannel> = withContext(Dispatchers.IO) {
        val uri = Uri.parse(uriString)
        val inputStream = context.contentResolver.openInputStream(uri) ?: return@withContext emptyList()
        parser.parse(inputStream)
    }

    suspend fun loadFromTurso(): List<LiveChannel> {
        return TursoManager.fetchChannels(context)
    }

    /**
     * Follows up to five responses by hand. Any status other than a redirect or 200 throws an
     * IOException carrying that status.
     */
    suspend fun loadFromUrl(url: String, extraHeaders: Map<String, String>? = null): List<LiveChannel> = withContext(Dispatchers.IO) {
        var currentUrl = url
        var redirectCount = 0
        val maxRedirects = 5

        // At most five requests are made. If the fifth still answers with a redirect, the loop
        // ends and the IOException after it is thrown.
        while (redirectCount < maxRedirects) {
            // This check runs before every request, including each redirect hop.
            SecurityManager.ensureSecureNetwork(context)
            val connection = URL(currentUrl).openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
            connection.setRequestProperty("Accept", "*/*")
            // Caller headers are set after the defaults, so they replace the User-Agent or Accept
            // values when they use the same name.
            extraHeaders?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            // Timeouts are in milliseconds: 30 s to connect and 60 s between reads.
            connection.connectTimeout = 30000
            connection.readTimeout = 60000
            connection.instanceFollowRedirects = false // Redirects are handled manually below

            val status = connection.responseCode
            if (status == HttpURLConnection.HTTP_MOVED_TEMP || 
                status == HttpURLConnection.HTTP_MOVED_PERM || 
                status == HttpURLConnection.HTTP_SEE_OTHER ||
                status == 307 || status == 308) {
                
                val location = connection.getHeaderField("Location")
                if (location != null && !location.isBlank()) {
                    try {
                        // Handle relative redirects
                        currentUrl = if (location.startsWith("http")) {
                            location
                        } else {
                            // A Location such as "/list.m3u", "list.m3u" or "//host/list.m3u" is
                            // resolved against the current URL.
                            URL(URL(currentUrl), location).toString()
                        }
                        redirectCount++
                        connection.disconnect()
                        continue // Retry with new URL
                    } catch (e: Exception) {
                        Log.e("PlaylistEngine", "Malformed redirect URL: $location", e)
                        break // Stop if URL is invalid
                    }
                } else {
                    break // No location header, stop redirecting
                }
            }

            if (status != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("Server returned: $status")
            }

            // processResponseStream closes the response stream itself, and its own catch turns
            // parse failures into an empty list rather than an exception.
            return@withContext processResponseStream(connection.inputStream)
        }
        throw java.io.IOException("Too many redirects or no content found")
    }

    /**
     * Credentials are percent-encoded, so a username "a b" is sent as "a%20b". This request
     * follows redirects automatically, unlike loadFromUrl.
     */
    suspend fun loadFromXtream(playlist: Playlist): List<LiveChannel> = withContext(Dispatchers.IO) {
        SecurityManager.ensureSecureNetwork(context)
        val credentials = "username=${Uri.encode(playlist.username)}&password=${Uri.encode(playlist.password)}"
        val m3uPlusUrl = "${playlist.url}/get.php?$credentials&type=m3u_plus&output=ts"
        val connection = URL(m3uPlusUrl).openConnection() as HttpURLConnection
        connection.setRequestProperty("User-Agent", "Mozilla/5.0")
        connection.connectTimeout = 30000
        connection.readTimeout = 45000
        connection.instanceFollowRedirects = true

        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            // The m3u_plus body goes straight to the M3U parser without first-byte detection, and
            // use closes the stream afterwards.
            return@withContext connection.inputStream.use { parser.parse(it) }
        }
        // Any non-200 answer falls back to the plain m3u output through loadFromUrl. That call
        // adds redirect handling and JSON detection but sends no extra headers.
        val m3uUrl = "${playlist.url}/get.php?$credentials&type=m3u"
        return@withContext loadFromUrl(m3uUrl)
    }
}
