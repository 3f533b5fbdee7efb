/*
 * Serves canned answers from a JDK HttpServer on a loopback port and checks M3UParser and
 * PlaylistEngine's URL, Xtream and file loads. The handler picks an answer by path or by exact raw
 * query: /start redirects with a relative Location, /json returns a channel object list, and three
 * Xtream queries return the sample list or a plain one; anything else gets 404. The sample list
 * covers EXTVLCOPT options, EXTHTTP JSON headers, headers appended after a pipe, single-quoted
 * attributes and an entry with no name.
 */
package com.jalneno.app.util

import android.app.Application
import android.net.Uri
import com.jalneno.app.model.Playlist
import com.jalneno.app.parser.M3UParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** M3U parsing and PlaylistEngine's URL, Xtream and file loads, against a local server. */
@RunWith(RobolectricTestRunner::class)
class PlaylistLoadingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A new engine is built for each test, because JUnit creates a fresh instance of the class per
     * test.
     */
    private val engine = PlaylistEngine(app)
    private lateinit var server: HttpServer
    private lateinit var base: String

    /**
     * trimIndent strips the shared indentation, so every line starts at its tag or URL.
     */
    private val m3u = """
        #EXTM3U
        #EXTINF:-1 tvg-logo="http://l/a.png" group-title="News" tvg-country="PK",Alpha
        #EXTVLCOPT:http-user-agent=VLC/3
        #EXTVLCOPT:http-referrer=http://ref/
        http://s/a.m3u8
        #EXTINF:-1 group-title='Sports',Beta
        #EXTHTTP:{"Cookie":"k=v","X-A":"1"}
        http://s/b.ts|user-agent=UA2&referer=http://r2/
        #EXTINF:-1,
        /abs/c.m3u8
    """.trimIndent()

    @Before fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val q = ex.requestURI.rawQuery ?: ""
            val (code, body) = when {
                // The relative Location checks that the engine resolves it against the request
                // URL.
                ex.requestURI.path == "/start" -> { ex.responseHeaders.add("Location", "/list.m3u"); 302 to "" }
                ex.requestURI.path == "/list.m3u" -> 200 to m3u
                // The string "null" as logo must come out as a null logoUrl, and the second entry,
                // with an empty url, must be dropped.
                ex.requestURI.path == "/json" -> 200 to """{"channels":[{"name":"A","link":"http://s/a.m3u8","category":"Kids",
                    "logo":"null","user-agent":"UA"},{"title":"B","url":""}]}"""
                // Xtream: user u gets m3u_plus; user v is refused it and served the plain m3u
                q == "username=u&password=p&type=m3u_plus&output=ts" -> 200 to m3u
                // The raw query is compared undecoded, so only the percent-encoded credentials
                // match: a&b becomes a%26b and p#+ becomes p%23%2B.
                q == "username=a%26b&password=p%23%2B&type=m3u_plus&output=ts" -> 200 to m3u
                // User v has no m3u_plus answer and gets 404, so a plain type=m3u request is
                // needed to reach this list.
                q == "username=v&password=p&type=m3u" -> 200 to "#EXTINF:-1,Plain\nhttp://s/p.ts"
                else -> 404 to ""
            }
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer there is no body; otherwise the exact byte count is
            // sent.
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After fun stop() = server.stop(0)

    @Test fun parsesAttributesOptionsAndHeaders() {
        // The destructuring needs at least three parsed channels, one for each sample entry.
        val (a, b, c) = M3UParser().parse(m3u)
        assertEquals(listOf("ch_0", "Alpha", "http://l/a.png", "http://s/a.m3u8", "News", "PK"),
            listOf(a.id, a.name, a.logoUrl, a.streamUrl, a.category, a.country))
        // EXTVLCOPT http-user-agent and http-referrer become standard User-Agent and Referer
        // header names.
        assertEquals(mapOf("User-Agent" to "VLC/3", "Referer" to "http://ref/"), a.headers)
        assertEquals("Sports", b.category)
        assertEquals("http://s/b.ts", b.streamUrl)
        // The EXTHTTP headers and the pipe suffix are merged, and the suffix is cut from the
        // stream URL.
        assertEquals(mapOf("Cookie" to "k=v", "X-A" to "1", "User-Agent" to "UA2", "Referer" to "http://r2/"), b.headers)
        // An empty name becomes "Unnamed Channel" and a missing group becomes "All".
        assertEquals(listOf("Unnamed Channel", "All", "/abs/c.m3u8"), listOf(c.name, c.category, c.streamUrl))
        assertTrue(c.headers.isEmpty())
    }

    @Test fun loadsM3uAfterRelativeRedirectAndJson() = runBlocking {
        assertEquals(listOf("Alpha", "Beta", "Unnamed Channel"), engine.loadFromUrl("$base/start").map { it.name })
        val json = engine.loadFromUrl("$base/json").single()
        // JSON entries get ids from json_ plus their index, and link feeds streamUrl.
        assertEquals(listOf("json_0", "A", "http://s/a.m3u8", "Kids"), listOf(json.id, json.name, json.streamUrl, json.category))
        assertNull(json.logoUrl)
        assertEquals(mapOf("User-Agent" to "UA"), json.headers)
    }

    @Test fun non200AnswerThrows() = runBlocking {
        try {
            engine.loadFromUrl("$base/missing")
            fail()
        } catch (e: IOException) {
            // A non-200 status raises an IOException whose message carries the code.
            assertEquals("Server returned: 404", e.message)
        }
    }

    @Test fun loadsXtreamWithPlainM3uFallback() = runBlocking {
        // The three channels of the sample list come back through the m3u_plus request.
        assertEquals(3, engine.loadFromXtream(Playlist("x1", base, "u", "p")).size)
        assertEquals(listOf("Plain"), engine.loadFromXtream(Playlist("x2", base, "v", "p")).map { it.name })
        // reserved characters in the credentials are sent encoded
        assertEquals(3, engine.loadFromXtream(Playlist("x3", base, "a&b", "p#+")).size)
    }

    @Test fun loadsFile() = runBlocking {
        val file = File(app.cacheDir, "list.m3u").apply { writeText(m3u) }
        assertEquals(listOf("Alpha", "Beta", "Unnamed Channel"), engine.loadFromFile(Uri.fromFile(file).toString()).map { it.name })
    }
}
