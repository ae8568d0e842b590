package app.sharing

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.RegisterRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import testing.Board
import java.time.Duration
import testing.StandIn

/** The second account's side from MainActivity's start: she signs in, leaves a shared note from the editor's More menu, and a note shared later arrives over the socket. */
@RunWith(RobolectricTestRunner::class)
class EditorSharingTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp

    /** Bob, elsewhere, makes a note and shares it with Ann. */
    private fun share(bob: String, title: String) {
        fun post(path: String, body: String) = OkHttpClient().newCall(Request.Builder().url("${server.root}/api/v1/$path").header("Authorization", "Bearer $bob")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
        val id = post("notes", """{"title":"$title"}""")["data"]!!.jsonObject["id"]!!.jsonPrimitive.content
        post("notes/$id/collaborators", """{"email":"ann@x.test"}""")
    }

    @Test
    fun sheLeavesASharedNoteFromTheEditorAndANewShareArrives() {
        val bob = runBlocking {
            app.api.register(RegisterRequest("Ann", "ann@x.test", "secret123", "UTC", "test"))
            app.api.register(RegisterRequest("Bob", "bob@x.test", "secret123", "UTC", "test")).body()!!.token
        }
        share(bob, "Plans")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val board = Board((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
        // Frames one each 16 ms of the looper's clock, so the menu's popup can't keep it busy for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        board.waitFor { "Password" in board.words() }
        board.type("Email", "ann@x.test")
        board.type("Password", "secret123")
        board.tap("Sign in")
        board.waitFor { "Plans" in board.words() }
        board.tap("Plans")
        board.waitFor { "More" in board.words() }
        board.tap("More")
        // The menu, then the sheet, come on top in windows of their own.
        for (word in listOf("People on this note", "Leave")) {
            board.waitFor { word in Board.top().words() }
            Board.top().tap(word)
        }
        board.waitFor { "Search your notes" in board.words() && "Plans" !in board.words() }
        assertFalse("Plans" in board.words())

        // Bob shares until one arrives: the server's event makes her app sync it in (the first may come before the socket listens).
        for (i in 1..5) {
            share(bob, "Trip")
            board.waitFor { "Trip" in board.words() }
            if ("Trip" in board.words()) break
        }
        assertTrue("Trip" in board.words())
    }
}
