/*
 * Polls PlayerManager.totalBytesUsed about once per second on Dispatchers.Default. Each byte delta
 * becomes a speed string, a cumulative usage string and a signal color averaged over the last four
 * ticks, and all three go to the listener on the main thread. start cancels any running loop
 * first, so calling it twice leaves one loop. stop cancels the job, and start resets the baseline.
 */
package com.jalneno.app.util

import android.graphics.Color

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.DecimalFormat

class NetworkSpeedMonitor(
    private val scope: CoroutineScope,
    private val listener: OnSpeedUpdateListener
) {
    interface OnSpeedUpdateListener {
        fun onSpeedUpdated(speedText: String, signalColor: Int, totalUsedMBText: String)
    }

    private var monitoringJob: Job? = null
    private var lastTotalBytes: Long = 0L

    fun start() {
        stop()
        
        lastTotalBytes = PlayerManager.totalBytesUsed
        var ticks = 0
        val speedHistory = LongArray(4)

        monitoringJob = scope.launch(Dispatchers.Default) {
            while (isActive) {
                val currentTotal = PlayerManager.totalBytesUsed
                // A zero baseline gives a delta of zero, so the whole running total is not counted
                // as one tick's traffic.
                val deltaBytes = if (lastTotalBytes > 0) currentTotal - lastTotalBytes else 0L
                lastTotalBytes = currentTotal

                // Four-slot ring buffer: tick 5 writes index 1 and overwrites the sample from tick
                // 1.
                speedHistory[ticks % 4] = deltaBytes

                // 1. Prepare formatted strings
                val df = DecimalFormat("0.0")
                val kb = deltaBytes / 1024.0
                val mb = kb / 1024.0
                // Example: a delta of 1,572,864 bytes is 1536 KB, or 1.5 MB, shown as 1.5 MB/s;
                // 512,000 bytes is about 0.49 MB, so it is shown as 500 KB/s.
                val speedText = if (mb >= 1.0) {
                    "${df.format(mb)} MB/s"
                } else {
                    "${kb.toInt()} KB/s"
                }
                val totalMBText = "Used: ${df.format(PlayerManager.totalDataUsedMB)} MB"

                // 2. Determine signal color
                val avgDelta = speedHistory.sum() / if (ticks < 4) ticks + 1 else 4
                // Bytes / 1024 per one-second tick.
                val kbPerSecond = avgDelta / 1024.0
                // Before four samples exist the divisor is ticks + 1, the number of slots filled
                // so far, and the Long division drops the remainder; an average of 512,000 bytes
                // gives 500 KB/s, which maps to YELLOW.
                val colorValue = when {
                    kbPerSecond >= 800 -> Color.GREEN
                    kbPerSecond >= 400 -> Color.YELLOW
                    kbPerSecond >= 200 -> Color.parseColor("#FF8C00") // DarkOrange
                    else -> Color.RED
                }

                // The loop suspends here until the listener returns on the main thread, so a slow
                // listener delays the next tick.
                withContext(Dispatchers.Main) {
                    listener.onSpeedUpdated(speedText, colorValue, totalMBText)
                }

                ticks++
                delay(1000)
            }
        }
    }

    fun stop() {
        monitoringJob?.cancel()
        monitoringJob = null
    }
}
