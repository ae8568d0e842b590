/*
 * Drives VersionHistoryScreen inside a bare ComponentActivity under Robolectric, reading and
 * tapping its semantics through Board. The note id is fixed before any note exists, so the first
 * load fails and shows Try again. The test then creates and edits the note through the repository,
 * flushing the outbox after each step, so the server holds two versions when Try again reloads.
 * The screen's exit callback sets left, and that flag is how the end of Restore is observed before
 * the repository is read.
 */
package app.ui.versionhistory

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import app.repository.CreateNoteAction
import app.repository.UpdateNoteFields
import com.velvedor.app.TackApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Board
import testing.StandIn

/** The history of a note the server doesn't know yet fails with Try again; once edited, it lists the earlier version, and Restore brings it back. */
@RunWith(RobolectricTestRunner::class)
class VersionHistoryScreenTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun triesAgainListsAndRestoresAVersion() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        val repository = app.noteRepository
        val id = "0190a000-0000-7000-8000-000000000001"
        runBlocking { StandIn.signUp(app) }
        var left = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { VersionHistoryScreen(app, id) { left = true } }
        // The content view's first child is the Compose host, and that host's first child
        // implements ViewRootForTest; Board reads semantics from that root.
        val board = Board((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
        // Finds the first node that has a click action and whose words contain text, then invokes
        // that action directly without dispatching a touch; it throws if no node matches.
        fun tap(text: String) = board.all().first { SemanticsActions.OnClick in it.config && text in board.words(it) }.config[SemanticsActions.OnClick].action!!()
        board.waitFor { "Try again" in board.words() }

        runBlocking {
            CreateNoteAction(repository, JsonObject(mapOf("title" to JsonPrimitive("Trip"), "body" to JsonPrimitive("tent\nstove"))), id)()
            repository.flushOutbox()
            UpdateNoteFields(repository, id, mapOf("body" to JsonPrimitive("tent")))
            repository.flushOutbox()
        }
        tap("Try again")
        board.waitFor { "stove" in board.words() }
        assertTrue(board.words().any { it.startsWith("One for each time") })

        tap("Restore")
        board.waitFor { left }
        assertTrue(left)
        assertEquals("tent\nstove", runBlocking { repository.observeNote(id).first() }!!.body)
    }
}
