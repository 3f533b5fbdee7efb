/*
 * Keeps a device's licence session in step with a remote auth service and mirrors the result in
 * one private SharedPreferences file. The suspend calls run blocking HttpURLConnection requests on
 * the IO dispatcher, wrapped by Firebase Performance instrumentation, and each catches exceptions
 * and turns them into a result value. verifyAccess and activateWithKey store the user id, expiry,
 * blocked flag and sync time through saveSession, and the synchronous getters and
 * isLocalSessionValid read those keys back without any network call. Pairing codes are cached in
 * the same file for one hour, and logout wipes every key at once.
 */
package com.jalneno.app.util

import android.content.Context
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object AuthManager {
    private const val TAG = "AuthManager"
    private const val PREFS_NAME = "auth_prefs"
    /**
     * A getter, so the system property is read again on every use, and the default applies only
     * when the property is unset.
     */
    private val AUTH_WORKER_URL get() = System.getProperty("jalneno.auth.url", "https://auth-worker.example")
    /**
     * Sent as a bearer token on the check, activate-key and report-violation requests; the
     * pair-code request carries no Authorization header.
     */
    private const val WORKER_AUTH_TOKEN = "YOUR_WORKER_AUTH_TOKEN"
    
    // Keys for caching
    private const val KEY_USER_ID = "logged_user_id"
    private const val KEY_EXPIRY = "expiry_timestamp"
    private const val KEY_BLOCKED = "is_local_blocked"
    /**
     * Written on every saveSession, so getLastSyncTime shows when a session was last stored, not
     * when the server was last reached.
     */
    private const val KEY_LAST_CHECK = "last_sync_timestamp"
    private const val KEY_PAIR_CODE = "cached_pair_code"
    private const val KEY_ACTIVATION_KEY = "activation_key"
    /**
     * Set only after a successful pair-code fetch; it drives both the one-hour cache and
     * getRemainingCooldownMs.
     */
    private const val KEY_PAIR_TIMESTAMP = "cached_pair_timestamp"
    
    /**
     * 3,600,000 as an Int; it widens to Long when compared with the millisecond differences below.
     */
    private const val ONE_HOUR_MS = 60 * 60 * 1000

    /**
     * Result of every auth call; expiryDate stays 0 when unknown, and only verifyAccess's denial
     * path can set shouldLogout.
     */
    data class AuthStatus(
        val isValid: Boolean,
        val message: String,
        val expiryDate: Long = 0,
        val isBlocked: Boolean = false,
        val userId: String? = null,
        val shouldLogout: Boolean = false
    )

    suspend fun verifyAccess(context: Context, userId: String?): AuthStatus = withContext(Dispatchers.IO) {
        try {
            val deviceHash = DeviceUtils.getDeviceFingerprint(context)
            val mac = DeviceUtils.getMacAddress()
            val model = android.os.Build.MODEL
            val brand = android.os.Build.MANUFACTURER
            val os = android.os.Build.VERSION.RELEASE
            
            // A null userId is sent as an empty query value.
            val urlString = "$AUTH_WORKER_URL/v1/auth/check?userId=${userId ?: ""}&deviceHash=$deviceHash&mac=$mac&model=$model&brand=$brand&os=$os"
            
            val url = java.net.URL(urlString)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as java.net.HttpURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Authorization", "Bearer $WORKER_AUTH_TOKEN")
            connection.setRequestProperty("Accept", "application/json")
            
            // 3s connect + 4s read = 7s max
            connection.connectTimeout = 3000
            connection.readTimeout = 4000

            // Handle Response Code & Extract Body
            val code = connection.responseCode
            // Only status 200 is parsed; any other code, other 2xx included, ends in a generic
            // error and leaves the cached session untouched.
            val responseText = if (code == 200) {
                connection.inputStream.bufferedReader().use { it.readText() }
            } else {
                // connection.errorStream can be null
                val errStream = connection.errorStream
                val errorText = errStream?.bufferedReader()?.use { it.readText() } ?: "Server Error"
                
                // Log error internally for debugging
                android.util.Log.e("AuthManager", "Auth Error $code: $errorText")
                return@withContext AuthStatus(false, "Authentication server error.")
            }

            // Parse response
            val json = JSONObject(responseText)
            
            // Missing fields fall back to denial: a body without success or expiry_date yields
            // isValid false and expiry 0.
            val isValid = json.optBoolean("success", false)
            val isBlocked = json.optBoolean("is_blocked", false)
            val errorCode = json.optString("error_code", "")
            val expiryMs = json.optLong("expiry_date", 0L)
            var message = json.optString("message", "Success")
            // The server's userId wins, then the caller's, then an empty string, which blocks
            // every save below.
            val finalUserId = json.optString("userId", userId ?: "")

            // Update local session
            val shouldLogout = (isBlocked || errorCode == "UNREGISTERED" || errorCode == "DEVICE_MISMATCH")

            // Access needs success, not blocked and an expiry strictly in the future. For example,
            // success true with expiry_date 0 drops to the denial branch, saves nothing and
            // returns the server message.
            if (isValid && !isBlocked && expiryMs > System.currentTimeMillis()) {
                if (finalUserId.isNotEmpty()) {
                    saveSession(context, finalUserId, expiryMs, false)
                }
                return@withContext AuthStatus(true, "Access Granted", expiryMs, false, finalUserId)
            } else {
                // Only a block or a positive past expiry is persisted; other denials such as
                // DEVICE_MISMATCH leave the cache as it was while still reporting shouldLogout.
                if (isBlocked || (expiryMs > 0 && expiryMs <= System.currentTimeMillis())) {
                    if (finalUserId.isNotEmpty()) {
                        saveSession(context, finalUserId, expiryMs, isBlocked)
                    }
                }
                
                if (isBlocked) {
                    // message already defaults to "Success" when absent, so this fallback fires
                    // only when the server sends an empty string.
                    val doc = message.ifEmpty { "Your account is blocked by admin." }
                    message = doc
                } else if (expiryMs > 0 && expiryMs <= System.currentTimeMillis()) {
                    // An expired subscription overrides whatever message the server sent.
                    message = "Your subscription has expired."
                }
                
                return@withContext AuthStatus(false, message, expiryMs, isBlocked, finalUserId, shouldLogout)
            }

        } catch (e: Exception) {
            android.util.Log.e("AuthManager", "Network error during auth", e)
            AuthStatus(false, "Connection error. Please check your internet.")
        }
    }


    /**
     * apply writes asynchronously. The activation key is replaced only when given, so saves from
     * verifyAccess keep the key stored at activation.
     */
    private fun saveSession(context: Context, userId: String, expiry: Long, blocked: Boolean, activationKey: String? = null) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit().apply {
            putString(KEY_USER_ID, userId)
            putLong(KEY_EXPIRY, expiry)
            putBoolean(KEY_BLOCKED, blocked)
            putLong(KEY_LAST_CHECK, System.currentTimeMillis())
            if (activationKey != null) {
                putString(KEY_ACTIVATION_KEY, activationKey)
            }
        }
        editor.apply()
    }

    /**
     * Posts the key with device identity and, on success, stores a fresh unblocked session
     * together with the key.
     */
    suspend fun activateWithKey(context: Context, key: String): AuthStatus = withContext(Dispatchers.IO) {
        try {
            val deviceHash = com.jalneno.app.util.DeviceUtils.getDeviceFingerprint(context)
            
            val urlStr = "$AUTH_WORKER_URL/v1/auth/activate-key"
            val url = java.net.URL(urlStr)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as java.net.HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Bearer $WORKER_AUTH_TOKEN")
            connection.connectTimeout = 3000
            connection.readTimeout = 4000
            
            connection.doOutput = true
            val jsonParam = JSONObject().apply {
                put("key", key)
                put("deviceHash", deviceHash)
                put("mac", com.jalneno.app.util.DeviceUtils.getMacAddress())
                put("model", android.os.Build.MODEL)
            }
            
            // Writing the body sends the POST; the stream is closed before responseCode is read.
            connection.outputStream.use { os ->
                os.write(jsonParam.toString().toByteArray())
            }

            if (connection.responseCode == 200) {
                val responseText = connection.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(responseText)
                
                // Unlike verifyAccess, a success reply is saved even if userId is empty or
                // expiry_date is missing. A stored expiry of 0 counts as valid in
                // isLocalSessionValid.
                if (json.optBoolean("success")) {
                    val userId = json.optString("userId")
                    val expiryDate = json.optLong("expiry_date")
                    
                    saveSession(context, userId, expiryDate, false, key)
                    return@withContext AuthStatus(true, "Activated successfully!", expiryDate, false, userId)
                } else {
                    return@withContext AuthStatus(false, json.optString("message", "Invalid Key"))
                }
            } else {
                return@withContext AuthStatus(false, "Activation failed. Please check your key.")
            }
        } catch (e: Exception) {
            AuthStatus(false, "Connection error.")
        }
    }

    /**
     * Returns null for a locally blocked session before touching the cache or the network.
     */
    suspend fun generatePairingCode(context: Context, force: Boolean = false): String? = withContext(Dispatchers.IO) {
        if (isLocalSessionBlocked(context)) {
            Log.w(TAG, "Cannot generate pairing code: User is blocked.")
            return@withContext null
        }

        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val lastCode = prefs.getString(KEY_PAIR_CODE, null)
        val lastTimestamp = prefs.getLong(KEY_PAIR_TIMESTAMP, 0L)
        // The cache window uses the time the code was fetched. A code fetched at 10:00 is returned
        // unchanged at 10:59, and from 11:00 a new one is requested.
        val currentTime = System.currentTimeMillis()

        // Cache for 1 hour (3600000 ms)
        if (lastCode != null && (currentTime - lastTimestamp) < ONE_HOUR_MS) {
            return@withContext lastCode
        }

        try {
            val deviceHash = DeviceUtils.getDeviceFingerprint(context)
            val urlString = "$AUTH_WORKER_URL/v1/auth/pair-code?deviceHash=$deviceHash"
            val url = java.net.URL(urlString)
            
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as java.net.HttpURLConnection
            connection.requestMethod = "GET"
            // Longer 10-second timeouts than the other requests use.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000

            if (connection.responseCode == 200) {
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(response)
                val code = json.optString("code")
                
                // A missing or empty code yields null and keeps the old cache entries.
                if (code.isNotEmpty()) {
                    prefs.edit()
                        .putString(KEY_PAIR_CODE, code)
                        .putLong(KEY_PAIR_TIMESTAMP, System.currentTimeMillis())
                        .apply()
                    return@withContext code
                }
            }
            // Reached on any status other than 200.
            return@withContext null
        } catch (e: Exception) {
            Log.e(TAG, "Pair code error", e)
            return@withContext null
        }
    }

    /**
     * Same one-hour rule as generatePairingCode but with no network call, so it returns null once
     * the window passes.
     */
    fun getCachedPairingCode(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val code = prefs.getString(KEY_PAIR_CODE, null)
        val timestamp = prefs.getLong(KEY_PAIR_TIMESTAMP, 0L)
        val currentTime = System.currentTimeMillis()
        
        if (code != null && (currentTime - timestamp) < ONE_HOUR_MS) {
            return code
        }
        return null
    }

    /**
     * 0 when no session has been saved or after logout.
     */
    fun getExpiryTimestamp(context: Context): Long {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_EXPIRY, 0L)
    }

    /**
     * "N/A" when activateWithKey has never succeeded or after logout.
     */
    fun getSavedActivationKey(context: Context): String {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_ACTIVATION_KEY, "N/A") ?: "N/A"
    }

    fun getLastSyncTime(context: Context): String {
        val time = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_LAST_CHECK, 0L)
        // 0 means no session was ever saved, or logout cleared it.
        if (time == 0L) return "Never"
        // Formats with the default locale, e.g. "05 Mar, 02:30 PM".
        val sdf = java.text.SimpleDateFormat("dd MMM, hh:mm a", java.util.Locale.getDefault())
        return sdf.format(java.util.Date(time))
    }

    /**
     * Time left until a new pairing code is fetched. If the last fetch was 20 minutes ago this
     * returns 2,400,000; with no stored timestamp, elapsed is huge and the result is 0.
     */
    fun getRemainingCooldownMs(context: Context): Long {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val lastTimestamp = prefs.getLong(KEY_PAIR_TIMESTAMP, 0L)
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastTimestamp
        return if (elapsed < ONE_HOUR_MS) ONE_HOUR_MS - elapsed else 0L
    }

    fun getSavedUserId(context: Context): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_USER_ID, null)
    }

    /**
     * Requires a saved user id, no block flag, and an expiry in the future or exactly 0, which is
     * treated as unlimited.
     */
    fun isLocalSessionValid(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val expiry = prefs.getLong(KEY_EXPIRY, 0)
        val blocked = prefs.getBoolean(KEY_BLOCKED, false)
        val userId = getSavedUserId(context)
        
        return userId != null && (expiry > System.currentTimeMillis() || expiry == 0L) && !blocked
    }

    /**
     * False when nothing is stored, so a logged-out device is not treated as blocked.
     */
    fun isLocalSessionBlocked(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_BLOCKED, false)
    }

    fun logout(context: Context) {
        // Clears every key, including the cached pairing code and the activation key, so the next
        // generatePairingCode goes to the network.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }

    /**
     * Sends the saved user id, or "Anonymous" when none is stored. It returns true only for status
     * 200 and never reads the response body.
     */
    suspend fun reportViolation(context: Context, reason: String, history: String, isFinal: Boolean = false): Boolean = withContext(Dispatchers.IO) {
        try {
            val userId = getSavedUserId(context) ?: "Anonymous"
            val deviceHash = DeviceUtils.getDeviceFingerprint(context)
            
            val url = java.net.URL("$AUTH_WORKER_URL/v1/auth/report-violation")
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as java.net.HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Bearer $WORKER_AUTH_TOKEN")
            connection.connectTimeout = 3000
            connection.readTimeout = 4000
            connection.doOutput = true

            val jsonParam = JSONObject().apply {
                put("userId", userId)
                put("deviceHash", deviceHash)
                put("reason", reason)
                put("history", history)
                put("isFinal", isFinal)
                put("model", android.os.Build.MODEL)
                put("mac", DeviceUtils.getMacAddress())
            }

            connection.outputStream.use { os ->
                os.write(jsonParam.toString().toByteArray())
            }

            return@withContext (connection.responseCode == 200)
        } catch (e: Exception) {
            android.util.Log.e("AuthManager", "Failed to report violation: ${e.message}")
            false
        }
    }
}
