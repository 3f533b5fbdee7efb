package com.jalneno.app.util

import android.os.Handler
import android.os.Looper

/**
 * Buffers numeric key input and confirms it as a position after a timeout.
 */
class NumericNavigationEngine(private val listener: OnNumericNavigationListener) {

    interface OnNumericNavigationListener {
        fun onBufferChanged(buffer: String)
        fun onPositionConfirmed(position: Long)
        fun onInvalidPosition(buffer: String)
        fun onBufferCleared()
    }

    private val numericBuffer = StringBuilder()
    /**
     * Timeout runnables run on the main looper and change numericBuffer without locks, so public
     * methods are expected to be called on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val timeoutRunnable = Runnable { processBuffer() }
    private val invalidHideRunnable = Runnable { cancel() }

    /**
     * Appends a number (0-9) to the buffer and resets the confirmation timeout.
     */
    fun appendDigit(digit: Int) {
        if (digit !in 0..9) return
        // Digits beyond three are dropped, and the timeout is not reset. Three digits always fit
        // in a Long.
        if (numericBuffer.length >= 3) return // prevent overflow

        // Cancel any active hide timers and confirmation timers
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(invalidHideRunnable)

        numericBuffer.append(digit)
        val currentBufferText = numericBuffer.toString()

        // Notify UI to show the current typed buffer
        listener.onBufferChanged(currentBufferText)

        // Set or reset confirmation timeout (5 seconds)
        // After 5 seconds of no keypad input, the item/channel is selected automatically
        handler.postDelayed(timeoutRunnable, 5000L)
    }

    /**
     * Removes the most recent digit from the numeric buffer and resets the timeout.
     */
    fun removeLastDigit() {
        if (numericBuffer.isNotEmpty()) {
            handler.removeCallbacks(timeoutRunnable)
            handler.removeCallbacks(invalidHideRunnable)

            numericBuffer.deleteCharAt(numericBuffer.length - 1)
            val currentBufferText = numericBuffer.toString()

            listener.onBufferChanged(currentBufferText)

            if (numericBuffer.isNotEmpty()) {
                handler.postDelayed(timeoutRunnable, 5000L)
            } else {
                // Removing the last digit arms no timeout and reports the buffer as cleared.
                listener.onBufferCleared()
            }
        }
    }

    /**
     * Immediately confirms the typed buffer without waiting for the 5-second timeout.
     */
    fun confirmImmediately() {
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(invalidHideRunnable)
        processBuffer()
    }

    /**
     * Cancels the active timer and clears the numeric buffer.
     */
    fun cancel() {
        handler.removeCallbacks(invalidHideRunnable)
        clearInternal()
        listener.onBufferCleared()
    }

    /**
     * Cleans up resources when lifecycle ends.
     */
    fun cleanup() {
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(invalidHideRunnable)
        // Unlike cancel(), this does not notify the listener.
        numericBuffer.setLength(0)
    }

    private fun processBuffer() {
        // An empty buffer confirms nothing and sends no callback.
        if (numericBuffer.isEmpty()) return

        val bufferString = numericBuffer.toString()
        val target = bufferString.toLongOrNull() ?: -1L

        // Zero, for example "0" or "000", is reported as invalid rather than confirmed.
        if (target > 0) {
            listener.onPositionConfirmed(target)
            clearInternal()
        } else {
            listener.onInvalidPosition(bufferString)
            // The buffer is emptied at once so new digits start fresh while the invalid notice is
            // shown. The 1-second hide then calls cancel(), unless appendDigit removes it first.
            clearInternal()
            
            // Clear invalid buffer after 1 second delay
            handler.postDelayed(invalidHideRunnable, 1000L)
        }
    }

    private fun clearInternal() {
        handler.removeCallbacks(timeoutRunnable)
        numericBuffer.setLength(0)
    }
}
