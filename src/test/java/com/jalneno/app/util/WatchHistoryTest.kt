/*
 * Drives ResumeManager against its Room database through saves and reads. Saves complete
 * asynchronously, so the test polls the suspend read methods through waitFor before asserting. It
 * covers resume positions, the continue-watching list, the keeping of stored track and speed on
 * later saves, and the pruning of old entries once more than 100 are stored.
 */
package com.jalneno.app.util

import android.app.Application
import com.jalneno.app.model.MediaContent
import com.jalneno.app.model.MediaEpisode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ResumeManager through Room (AppDatabase_Impl, WatchHistoryDao_Impl). */
@RunWith(RobolectricTestRunner::class)
class WatchHistoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Takes a suspend condition so it can call ResumeManager's reads, polling up to 250 times with
     * 20 ms sleeps before failing.
     */
    private fun waitFor(done: suspend () -> Boolean) = runBlocking {
        repeat(250) { if (done()) return@runBlocking; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    @Test fun savesResumesListsAndPrunes() = runBlocking {
        val resume = ResumeManager(app)
        val series = MediaContent("s1", "Show", "SERIES", "http://p/s.png", "Drama")
        // The episode is stored under its own id, e1, with the series id s1 recorded as seriesId.
        resume.saveProgress(series, MediaEpisode("e1", "Ep 1"), 500, 1000, audioTrackId = "en", playbackSpeed = 1.5f)
        // 990 of 1000 is 99%, past the 95% mark, so this movie resumes at 0.
        resume.saveProgress(MediaContent("m1", "Film", "MOVIE"), null, 990, 1000)
        // Live content resumes at 0 even halfway through.
        resume.saveProgress(MediaContent("l1", "Live", "LIVE"), null, 500, 1000)
        waitFor { resume.getEntry("e1") != null && resume.getEntry("m1") != null && resume.getEntry("l1") != null }

        assertEquals(500L, resume.getResumePosition("e1"))
        assertEquals(0L, resume.getResumePosition("m1")) // past 95%: completed
        assertEquals(0L, resume.getResumePosition("l1"))
        // Only the episode is listed, since the movie is completed and live content is left out.
        val e1 = resume.getContinueWatching().single()
        assertEquals(listOf("e1", "Ep 1", "http://p/s.png", "s1", "en", "Drama"),
            listOf(e1.contentId, e1.title, e1.poster, e1.seriesId, e1.audioTrackId, e1.category))
        assertEquals(1.5f, e1.playbackSpeed)

        // a later save keeps the stored tracks and speed
        resume.saveProgress(series, MediaEpisode("e1", "Ep 1"), 600, 1000, watchTimeDelta = 5)
        waitFor { resume.getResumePosition("e1") == 600L }
        // watchTime ends at 5, so the first save added nothing and the delta is added to the
        // stored total.
        assertEquals(listOf<Any?>("en", 1.5f, 5L), resume.getEntry("e1")!!.let { listOf(it.audioTrackId, it.playbackSpeed, it.watchTime) })

        // past 100 entries the oldest go
        Thread.sleep(5)
        repeat(100) { resume.saveProgress(MediaContent("n$it", "N", "MOVIE"), null, 1, 10) }
        // With 103 entries stored, the three oldest are removed and all 100 new ones remain.
        waitFor { resume.getEntry("e1") == null && resume.getEntry("m1") == null && resume.getEntry("l1") == null }
        assertTrue((0 until 100).all { resume.getEntry("n$it") != null })
    }
}
