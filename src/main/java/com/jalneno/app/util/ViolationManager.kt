/*
 * Counts security violations and keeps a JSON log of them in the security_prefs store.
 * addViolation increments the count, appends an entry with reason, metadata and timestamp, and
 * reports whether the count has reached five. clearViolations resets both values, and the two
 * getters read them back.
 */
package com.jalneno.app.util

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

object ViolationManager {
    private const val PREFS_NAME = "security_prefs"
    private const val KEY_VIOLATION_COUNT = "violation_count"
    private const val KEY_VIOLATION_HISTORY = "violation_history"
    private const val MAX_VIOLATIONS = 5

    /**
     * Adds a new security violation and returns true if the limit is reached.
     */
    fun addViolation(context: Context, reason: String, metadata: String): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        var count = prefs.getInt(KEY_VIOLATION_COUNT, 0)
        
        count++
        
        // Update history log
        val history = prefs.getString(KEY_VIOLATION_HISTORY, "[]")
        // An unparsable history string is replaced by an empty array, which drops the earlier
        // entries but still keeps the new one.
        val jsonArray = try { JSONArray(history) } catch (e: Exception) { JSONArray() }
        
        val logEntry = JSONObject()
        logEntry.put("reason", reason)
        logEntry.put("metadata", metadata)
        logEntry.put("timestamp", System.currentTimeMillis())
        jsonArray.put(logEntry)
        
        // The count and the history go into one edit, so a single apply() stores them together.
        prefs.edit()
            .putInt(KEY_VIOLATION_COUNT, count)
            .putString(KEY_VIOLATION_HISTORY, jsonArray.toString())
            .apply()
            
        // Returns true on the fifth call and on every later call until the violations are cleared.
        // Example: a stored count of 4 becomes 5, and 5 >= 5 is true.
        return count >= MAX_VIOLATIONS
    }

    fun clearViolations(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit()
            .putInt(KEY_VIOLATION_COUNT, 0)
            .putString(KEY_VIOLATION_HISTORY, "[]")
            .apply()
    }

    fun getViolationCount(context: Context): Int {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getInt(KEY_VIOLATION_COUNT, 0)
    }

    fun getViolationHistory(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // getString is declared nullable, so the empty array is supplied a second time.
        return prefs.getString(KEY_VIOLATION_HISTORY, "[]") ?: "[]"
    }
}
