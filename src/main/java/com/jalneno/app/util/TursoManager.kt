/*
 * Downloads the live channel list from a worker HTTP endpoint and converts its JSON into
 * LiveChannel objects. fetchChannels runs on the IO dispatcher and returns an empty list at once
 * when the build has no worker API key. Otherwise it initialises SecurityShield when a context is
 * given and runs SecurityManager.ensureSecureNetwork before making any request. The request sends
 * the key as a bearer token together with a device fingerprint. Only a 200 response whose JSON has
 * success true and a data array yields channels, and any exception returns an empty list.
 */
package com.jalneno.app.util

import android.content.Context
import android.util.Log
import com.jalneno.app.BuildConfig
import com.jalneno.app.model.LiveChannel
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object TursoManager {
    private const val TAG = "TursoManager"
    // Update this to your secure Cloudflare Worker endpoint.
    // This is the destination where your Cloudflare Worker proxy listens.
    private val WORKER_URL get() = System.getProperty("jalneno.worker.url", "https://channel-worker.example/v1/channels")

    /**
     * The context is optional. Without it, SecurityShield is not initialised and both fingerprint
     * headers send unknown.
     */
    suspend fun fetchChannels(context: Context? = null): List<LiveChannel> = withContext(Dispatchers.IO) {
        val apiKey = BuildConfig.WORKER_API_KEY
        if (apiKey.isEmpty()) {
            Log.w(TAG, "Worker API Key is missing, skipping load")
            return@withContext emptyList()
        }

        val channels = mutableListOf<LiveChannel>()
        
        try {
            // SECURITY: Initialize SecurityShield if we have a context
            if (context != null) {
                SecurityShield.initialize(context)
            }

            // SECURITY: Centralized network security check
            SecurityManager.ensureSecureNetwork(context)

            // Reaching this line means the security checks above did not throw; an exception from
            // them is caught below and becomes an empty result before any connection is opened.
            val url = URL(WORKER_URL)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            
            // Standard secure proxy authentication header
            connection.setRequestProperty("Authorization", "Bearer $apiKey")
            
            // SECURITY: Origin Lock & Device Fingerprint
            val deviceId = context?.let { DeviceUtils.getDeviceFingerprint(it) } ?: "unknown"
            connection.setRequestProperty("X-Device-Fingerprint", deviceId)
            // The Referer carries the same fingerprint again, this time as a device_id query
            // parameter.
            connection.setRequestProperty("Referer", "https://tv-portal.example/device?device_id=${context?.let { DeviceUtils.getDeviceFingerprint(it) } ?: "unknown"}")
            
            connection.setRequestProperty("Accept", "application/json")
            // Both connecting and reading time out after 10 seconds, and a timeout surfaces as an
            // exception, which makes the method return an empty list.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000

            // Reading responseCode sends the request. Any code other than 200 goes to the else
            // branch, which logs the error body, and the list returned stays empty.
            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                val jsonResponse = JSONObject(response)
                // A 200 reply whose success flag is missing or false, or which has no data array,
                // yields an empty list without any log entry.
                if (jsonResponse.optBoolean("success", false)) {
                    val dataArray = jsonResponse.optJSONArray("data")
                    if (dataArray != null) {
                        for (i in 0 until dataArray.length()) {
                            val obj = dataArray.getJSONObject(i)
                            // optString gives an empty string for a missing key. An empty id is
                            // replaced with a random UUID below, so such a channel gets a
                            // different id on every fetch.
                            val id = obj.optString("id")
                            val category = obj.optString("category", "General")
                            val name = obj.optString("name", "Unknown")
                            val logo = obj.optString("logo")
                            // This url shadows the outer URL object and holds the stream address
                            // of one channel.
                            val url = obj.optString("main_url")
                            
                            // Extract headers if provided
                            val headersJson = obj.optJSONObject("headers")
                            // Every header value is read as a string, so a numeric JSON value is
                            // stored as its text form.
                            val headers = mutableMapOf<String, String>()
                            if (headersJson != null) {
                                val keys = headersJson.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next()
                                    headers[key] = headersJson.optString(key)
                                }
                            }
                            
                            // Entries without a stream URL are skipped, and the literal text null
                            // is rejected too; the logo uses the same test and becomes null
                            // otherwise.
                            if (!url.isBlank() && url != "null") {
                                channels.add(LiveChannel(
                                    id = id.ifEmpty { java.util.UUID.randomUUID().toString() },
                                    name = name,
                                    logoUrl = if (!logo.isBlank() && logo != "null") logo else null,
                                    streamUrl = url,
                                    category = category,
                                    headers = headers
                                ))
                            }
                        }
                    }
                }
            } else {
                // The error stream can be absent when the server sends no body, so the ?. calls
                // let errorBody be null.
                val errorBody = connection.errorStream?.bufferedReader()?.use { it.readText() }
                Log.e(TAG, "Worker API Error $responseCode: $errorBody")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Network error fetching from Worker: ${e.message}")
            return@withContext emptyList()
        }
        
        channels
    }
}
