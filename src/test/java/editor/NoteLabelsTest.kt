package editor

import app.repository.CreateNoteAction
import com.velvedor.app.TackApp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import testing.Board
import testing.StandIn

/** Labels chosen in the editor's label sheet (the More menu's Add label) reach the stand-in and show as chips on the note. */
@RunWith(RobolectricTestRunner::class)
class NoteLabelsTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp

    private fun remoteLabels(id: String) = runBlocking { app.api.listNotes(listOf(id)).data.singleOrNull()?.labels.orEmpty().map { it.name } }

    @Test
    fun labelsChosenInTheSheetReachTheStandInAndShowOnTheNote() {
        val board = editorOn(app, "ann@x.test", "Trip" to "tent")
        runBlocking { app.noteRepository.createLabel("Holiday") }
        board.waitFor { "Pin" in board.words() } // the stored note is in
        board.click("More")
        board.click("Add label")
        // The sheet's list is measured (its items composed) as frames run in its own window.
        board.waitFor { Board.shown("Search or create") }
        Board.top().let { sheet -> sheet.waitFor { "Holiday" in sheet.words() } }
        board.click("Holiday")
        board.waitFor { remoteLabels("Trip") == listOf("Holiday") }
        assertEquals(listOf("Holiday"), remoteLabels("Trip"))
        board.waitFor { "Holiday" in board.words() }
        assertTrue("Holiday" in board.words())
    }
}

/** Signs up as [email], stores notes [titles] (id = title) with their text on the stand-in, and shows the editor on the first. */
internal fun editorOn(app: TackApp, email: String, vararg titles: Pair<String, String>, onOpenNote: (String) -> Unit = {}): Board {
    runBlocking {
        StandIn.signUp(app, email)
        for ((title, body) in titles) CreateNoteAction(app.noteRepository, JsonObject(mapOf("title" to JsonPrimitive(title), "body" to JsonPrimitive(body))), title)()
        app.noteRepository.flushOutbox()
    }
    // Frames on the looper's clock, as the start command has them: the More menu's popup can't keep the looper busy.
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    return Board.editor(app, titles[0].first, onOpenNote).second
}

