/*
 * Turns M3U playlist text into a list of live channels, reading one line at a time. Directive
 * lines (#EXTINF, #EXTGRP, #EXTVLCOPT, #EXTHTTP) and bare key=value lines fill pending metadata
 * and headers. The next URL or absolute-path line turns that metadata into a channel, and the
 * pending state is then reset. The stream and string overloads both feed a line sequence into the
 * same core parse. Attribute regexes are either built once as fields or cached per attribute name
 * for reuse.
 */
package com.jalneno.app.parser

import android.util.Log
import com.jalneno.app.model.LiveChannel
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class M3UParser {
    private val tvgLogoPattern = Regex("tvg-logo=\"(.*?)\"|tvg-logo='(.*?)'|tvg-logo=(.*?)(\\s|$)")
    private val groupTitlePattern = Regex("group-title=\"(.*?)\"|group-title='(.*?)'|group-title=(.*?)(\\s|$)")
    private val tvgNamePattern = Regex("tvg-name=\"(.*?)\"|tvg-name='(.*?)'|tvg-name=(.*?)(\\s|$)")
    /**
     * Only quoted country values are matched here, so group 3 is absent and the third lookup in
     * extractValue returns null.
     */
    private val tvgCountryPattern = Regex("tvg-country=\"(.*?)\"|tvg-country='(.*?)'")
    private val attrPatterns = ConcurrentHashMap<String, Regex>()

    private fun extractAttributeValue(line: String, attribute: String): String? {
        val pattern = attrPatterns.getOrPut(attribute) {
            // The attribute name goes into the pattern as raw regex text, so callers pass plain
            // names such as year.
            Regex("$attribute=\"(.*?)\"|$attribute='(.*?)'|$attribute=(.*?)(\\s|\$)")
        }
        return extractValue(line, pattern)
    }

    private fun extractValue(line: String, pattern: Regex): String? {
        val match = pattern.find(line) ?: return null
        // Takes the first non-empty group, then strips quote characters and trims. An empty quoted
        // value such as tvg-logo="" leaves every group empty and gives null.
        return (match.groupValues[1].takeIf { it.isNotEmpty() }
            ?: match.groupValues[2].takeIf { it.isNotEmpty() }
            ?: match.groupValues.getOrNull(3)?.takeIf { it.isNotEmpty() })
            ?.replace("\"", "")?.replace("'", "")?.trim()
    }

    fun parse(inputStream: InputStream): List<LiveChannel> {
        return try {
            // Decodes the stream as UTF-8 through a 64 KB buffer. Any exception turns into an
            // empty list.
            val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"), 64 * 1024)
            parse(reader.lineSequence())
        } catch (e: Exception) {
            Log.e("M3UParser", "Stream parse error", e)
            emptyList()
        }
    }

    fun parse(lines: Sequence<String>): List<LiveChannel> {
        val channels = mutableListOf<LiveChannel>()
        // These locals hold the metadata waiting for the next URL line. "All" is the default group
        // that several rules test for.
        var currentHeaders = mutableMapOf<String, String>()
        var currentName = ""
        var currentLogo = ""
        var currentGroup = "All"
        var currentCountry = ""
        var currentYear: String? = null
        var currentQuality: String? = null
        var currentIsVerified = false
        // Set once a directive line has been seen since the last channel or reset
        var infoFound = false

        try {
            val iterator = lines.iterator()
            while (iterator.hasNext()) {
                val rawLine = iterator.next()
                // Lines over 8192 characters are dropped before trimming and never touch the
                // pending state.
                if (rawLine.length > 8192) continue
                val line = rawLine.trim()
                if (line.isEmpty()) continue

                if (line.startsWith("#EXTINF:", ignoreCase = true)) {
                    try {
                        // The name is the text after the last comma. The input `#EXTINF:-1
                        // group-title="News",BBC One` gives "BBC One". With no comma, the whole
                        // line becomes the name. tvg-name is used only when the text after the
                        // comma is empty.
                        currentName = line.substringAfterLast(",").trim()
                        currentLogo = extractValue(line, tvgLogoPattern) ?: ""
                        currentGroup = extractValue(line, groupTitlePattern) ?: "All"
                        if (currentName.isEmpty()) {
                            currentName = extractValue(line, tvgNamePattern) ?: ""
                        }
                        currentCountry = extractValue(line, tvgCountryPattern) ?: ""
                        // An earlier year or quality is kept. A verified attribute, by contrast,
                        // overwrites the flag whenever it appears.
                        currentYear = currentYear ?: extractAttributeValue(line, "year")
                        currentQuality = currentQuality ?: extractAttributeValue(line, "quality")
                        val ver = extractAttributeValue(line, "verified")
                        if (ver != null) currentIsVerified = ver.equals("true", ignoreCase = true)
                        infoFound = true
                    } catch (e: Exception) { Log.e("M3UParser", "EXTINF parse error", e) }
                    continue
                } else if (line.contains("=") && !line.startsWith("#") && !line.startsWith("/") && !line.contains("://")) {
                    try {
                        val st = line.indexOf("=")
                        // st is never -1 here, because the branch requires an '='.
                        val key = (if (st == -1) line else line.substring(0, st)).trim().lowercase()
                        val value = line.substringAfter("=").trim().replace("\"", "").replace("'", "")
                        when (key) {
                            "tvg-name" -> { if (currentName.isEmpty()) currentName = value }
                            "display-name" -> currentName = value
                            "tvg-logo" -> { if (currentLogo.isEmpty()) currentLogo = value }
                            "group-title" -> { if (currentGroup == "All") currentGroup = value }
                            "category" -> currentGroup = value
                            "country" -> currentCountry = value
                            "year" -> currentYear = value
                            "quality" -> currentQuality = value
                            "verified" -> currentIsVerified = value.equals("true", ignoreCase = true)
                        }
                        infoFound = true
                    } catch (e: Exception) {}
                    continue
                } else if (line.startsWith("#EXTGRP:", ignoreCase = true)) {
                    // #EXTGRP sets the group only while it is still the default "All".
                    if (currentGroup == "All") currentGroup = line.substringAfter(":").trim()
                    infoFound = true
                    continue
                } else if (line.startsWith("#EXTVLCOPT:", ignoreCase = true)) {
                    val opt = line.substringAfter(":").trim()
                    try {
                        // VLC options become the standard header names. substringAfter keeps any
                        // later '=' inside the value.
                        if (opt.startsWith("http-user-agent=", ignoreCase = true)) currentHeaders["User-Agent"] = opt.substringAfter("=")
                        else if (opt.startsWith("http-referrer=", ignoreCase = true)) currentHeaders["Referer"] = opt.substringAfter("=")
                        else if (opt.startsWith("http-cookie=", ignoreCase = true)) currentHeaders["Cookie"] = opt.substringAfter("=")
                    } catch (e: Exception) {}
                    infoFound = true
                    continue
                } else if (line.startsWith("#EXTHTTP:", ignoreCase = true)) {
                    try {
                        // The payload must be a JSON object. Each of its keys is copied as a
                        // header, and malformed JSON is silently skipped.
                        val json = JSONObject(line.substringAfter(":"))
                        for (k in json.keys()) currentHeaders[k] = json.optString(k)
                    } catch (e: Exception) {}
                    infoFound = true
                    continue
                } else if (line.startsWith("#")) {
                    continue
                }

                // Only lines containing "://" or starting with "/" create a channel. Any other
                // stray line reaches the else branch below.
                if (line.contains("://") || line.startsWith("/")) {
                    var url = line
                    if (url.contains("|")) {
                        val parts = url.split("|")
                        url = parts[0]
                        if (parts.size > 1) {
                            try {
                                val hParts = parts[1].split("&")
                                for (hp in hParts) {
                                    val sub = hp.split("=")
                                    if (sub.size >= 2) {
                                        // Three header names are normalised case-insensitively,
                                        // and other names are kept as written. The value keeps
                                        // everything after the first '='.
                                        val headerName = when (sub[0].lowercase()) {
                                            "user-agent" -> "User-Agent"
                                            "referer" -> "Referer"
                                            "cookie" -> "Cookie"
                                            else -> sub[0]
                                        }
                                        currentHeaders[headerName] = hp.substringAfter("=")
                                    }
                                }
                            } catch (e: Exception) {}
                        }
                    }

                    // The id comes from the list position, so the first channel is "ch_0". The
                    // header map is copied so that the clear() below does not empty the stored
                    // headers.
                    channels.add(LiveChannel(
                        id = "ch_${channels.size}",
                        name = currentName.ifEmpty { "Unnamed Channel" },
                        logoUrl = currentLogo.ifEmpty { null },
                        streamUrl = url,
                        category = currentGroup,
                        country = currentCountry.ifEmpty { null },
                        year = currentYear,
                        quality = currentQuality,
                        isVerified = currentIsVerified,
                        headers = HashMap(currentHeaders)
                    ))

                    // Resetting after each channel stops its metadata from leaking into the next
                    // entry.
                    currentHeaders.clear()
                    currentName = ""; currentLogo = ""; currentGroup = "All"; currentCountry = ""; currentYear = null; currentQuality = null; currentIsVerified = false
                    infoFound = false
                } else if (!infoFound) {
                    currentHeaders.clear()
                    currentName = ""; currentLogo = ""; currentGroup = "All"; currentCountry = ""; currentYear = null; currentQuality = null; currentIsVerified = false
                }
            }
        } catch (e: Exception) {
            // On an unexpected failure, the channels parsed so far are still returned.
            Log.e("M3UParser", "Stream parse error: ${e.message}")
        }
        return channels
    }

    // Parse classic M3U/M3U8 content from string
    fun parse(m3uContent: String): List<LiveChannel> {
        return parse(m3uContent.lineSequence())
    }

}
