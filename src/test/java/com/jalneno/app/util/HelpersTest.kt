/*
 * Exercises small utilities in isolation: the lite JSON parser, category and year detection, the
 * consent string holder, numeric channel entry, the violation counter and the network speed
 * readout. The main looper shadow is kept in a field because the numeric engine and the speed
 * monitor post work to the main thread, and the tests advance that work by hand instead of waiting
 * in real time.
 */
package com.jalneno.app.util

import android.app.Application
import android.graphics.Color
import android.os.Looper
import app.compat.InputContentHolder
import com.jalneno.app.model.LiveChannel
import com.jalneno.app.parser.LiteContentParser
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The public helpers, the consent string, numeric zapping, the violation limit and the speed readout. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val mainLooper = shadowOf(Looper.getMainLooper())

    @Test fun liteContentParserReadsListAndSurvivesBadJson() = runBlocking {
        // The second object has only an id, so the parser must accept entries with the other
        // fields missing.
        val items = LiteContentParser().parse("""[{"id":"m1","title":"Film","type":"MOVIE","poster":"p.png"},{"id":"x"}]""")
        assertEquals(listOf("m1", "Film", "MOVIE", "p.png"), items[0].let { listOf(it.id, it.title, it.type, it.poster) })
        assertEquals("x", items[1].id)
        // Malformed JSON yields an empty list rather than an exception.
        assertTrue(LiteContentParser().parse("{not json").isEmpty())
    }

    @Test fun contentUtilsDetectsTypeAndYear() {
        fun type(category: String) = ContentUtils.detectType(LiveChannel("i", "n", null, "u", category))
        // "Movie Series" comes out MOVIE, so a category naming both words is taken as a movie.
        assertEquals(listOf("MOVIE", "SERIES", "LIVE"), listOf(type("Movie Series"), type("TV Shows"), type("News")))
        // The first parenthesised year wins, and a bare year with no parentheses gives null.
        assertEquals("1999", ContentUtils.extractYear("Title (1999) (2005)"))
        assertNull(ContentUtils.extractYear("Title 1999"))
    }

    @Test fun consentStringNeedsTheMarkerAndACodeForEachType() {
        // A complete string prints back unchanged.
        assertEquals("13457", InputContentHolder.parse("13457").toString())
        // one code short: the empty holder, not an exception
        assertEquals("10000", InputContentHolder.parse("1345").toString())
    }

    @Test fun numericNavigationBuffersConfirmsAndRejectsZero() {
        val events = mutableListOf<String>()
        // Each callback appends a tagged string, so a single list assertion checks both the events
        // and their order.
        val engine = NumericNavigationEngine(object : NumericNavigationEngine.OnNumericNavigationListener {
            override fun onBufferChanged(buffer: String) { events += "buf $buffer" }
            override fun onPositionConfirmed(position: Long) { events += "go $position" }
            override fun onInvalidPosition(buffer: String) { events += "bad $buffer" }
            override fun onBufferCleared() { events += "clear" }
        })
        listOf(1, 2, 3, 4).forEach(engine::appendDigit) // a fourth digit is dropped
        // Confirms without waiting for the entry timeout, so "go 123" follows the third digit at
        // once.
        engine.confirmImmediately()
        assertEquals(listOf("buf 1", "buf 12", "buf 123", "go 123"), events)
        events.clear()
        engine.appendDigit(7)
        // Five seconds of looper time let the pending timeout confirm 7 by itself, with no confirm
        // call.
        mainLooper.idleFor(Duration.ofSeconds(5))
        engine.appendDigit(0)
        engine.confirmImmediately()
        mainLooper.idleFor(Duration.ofSeconds(1))
        // Zero is rejected, and within one more second of looper time the buffer is cleared.
        assertEquals(listOf("buf 7", "go 7", "buf 0", "bad 0", "clear"), events)
    }

    @Test fun violationsReachTheLimitAtFive() {
        // Starting from a cleared state makes the five-call sequence exact.
        ViolationManager.clearViolations(app)
        // Only the fifth addition reports that the limit is reached.
        assertEquals(listOf(false, false, false, false, true), (1..5).map { ViolationManager.addViolation(app, "VPN", "m$it") })
        assertEquals(5, ViolationManager.getViolationCount(app))
        assertTrue(ViolationManager.getViolationHistory(app).contains("\"metadata\":\"m5\""))
        ViolationManager.clearViolations(app)
        // After clearing, the count restarts, so one new violation is below the limit again.
        assertFalse(ViolationManager.addViolation(app, "VPN", "again"))
    }

    @Test fun speedMonitorShowsRateTotalAndColour() {
        // PlayerManager counts bytes from its bandwidth listener; the test sets the count directly
        val bytes = PlayerManager::class.java.getDeclaredField("totalBytesUsed").apply { isAccessible = true }
        // The field is static, since it is set with a null receiver; one byte reads as 0 KB/s and
        // 0.0 MB.
        bytes.setLong(null, 1L)
        val updates = mutableListOf<Triple<String, Int, String>>()
        val scope = CoroutineScope(Job())
        NetworkSpeedMonitor(scope, object : NetworkSpeedMonitor.OnSpeedUpdateListener {
            override fun onSpeedUpdated(speedText: String, signalColor: Int, totalUsedMBText: String) {
                updates += Triple(speedText, signalColor, totalUsedMBText)
                // Between the first and second samples the count grows by 2 MiB, which is reported
                // as 2.0 MB/s with a 2.0 MB total.
                if (updates.size == 1) bytes.setLong(null, 1L + 2 * 1024 * 1024)
            }
        }).start()
        // Up to 150 rounds of looper idling plus 20 ms sleeps, stopping once two updates have
        // arrived; the sleeps give the monitor's own timing real time to pass.
        repeat(150) { if (updates.size < 2) { mainLooper.idle(); Thread.sleep(20) } }
        // Cancelling the scope stops the monitor, so it cannot post into later tests.
        scope.cancel()
        assertEquals(Triple("0 KB/s", Color.RED, "Used: 0.0 MB"), updates[0])
        assertEquals(Triple("2.0 MB/s", Color.GREEN, "Used: 2.0 MB"), updates[1])
    }
}
