/*
 * Walks the board's drawer and back handling. One archived note and one ordinary note are created
 * through the API; the default list shows only the ordinary note, and the drawer's Archive entry
 * switches to the archived one. A long press then selects that note. Each back press undoes one
 * layer: first the selection, then the Archive place, and only the third press finishes the
 * activity. Board.open also returns the activity, so the test can press back through its
 * dispatcher and read isFinishing.
 */
package app.ui.notes2

import androidx.compose.ui.semantics.SemanticsActions
import com.velvedor.app.TackApp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Board
import testing.StandIn

/**
 * The board's drawer shows the account's plan and picks a place (Archive lists the archived note only); back unwinds one layer at a time (the
 * selection, then the place) and only then leaves.
 */
@RunWith(RobolectricTestRunner::class)
class NotesDrawerTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private lateinit var board: Board

    private fun notes() = board.words().filter { it.endsWith(" one") }

    @Test
    fun archiveThenBackUnwindsToTheNotes() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        runBlocking {
            StandIn.signUp(app)
            // is_archived true keeps this note off the default list.
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Old one"), "is_archived" to JsonPrimitive(true))))
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Kept one"))))
        }
        val (activity, opened) = Board.open(app)
        board = opened
        board.waitFor { notes() == listOf("Kept one") }
        board.act(SemanticsActions.OnClick, "Menu")
        board.waitFor { "Archive" in board.words() }
        // The drawer also shows the plan of the freshly signed-up account.
        assertTrue("Free plan" in board.words())
        board.act(SemanticsActions.OnClick, "Archive")
        board.waitFor { notes() == listOf("Old one") }
        assertEquals(listOf("Old one"), notes())
        board.act(SemanticsActions.OnLongClick, "Old one")
        board.waitFor { "Pin" in board.words() }
        activity.onBackPressedDispatcher.onBackPressed()
        // Pin disappearing shows that the selection is gone while the list stays on Archive.
        board.waitFor { "Pin" !in board.words() }
        assertEquals(listOf("Old one"), notes())
        activity.onBackPressedDispatcher.onBackPressed()
        board.waitFor { notes() == listOf("Kept one") }
        assertEquals(listOf("Kept one"), notes())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
