/*
 * Uses a Board on the editor for a new note: it types a title and body, then switches the note to
 * a checklist and back. It then updates the note through the API as another device would and
 * syncs, to see the new title in the open editor's fields. note() reads the single local note, and
 * remote() reads the server's copy by id.
 */
package editor

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.flow.first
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
import testing.Board
import testing.StandIn

/** The editor's text ↔ checklist switch (NoteSaveAction 0), and a change made on the server shown in the open editor (NoteSyncEffect). */
@RunWith(RobolectricTestRunner::class)
class NoteSwitchTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp

    @Test
    fun switchesToAChecklistAndBackAndTakesInAChangeFromElsewhere() {
        runBlocking { StandIn.signUp(app) }
        val board = Board.editor(app, null).second
        board.type("Title", "Shop")
        board.type("Note", "milk\n\n- eggs")
        fun note(): Note? = runBlocking { app.noteRepository.allNotes().first().singleOrNull() }
        board.waitFor { note()?.body == "milk\n\n- eggs" }

        board.click("Show as a list")
        board.waitFor { note()?.isChecklist == true && note()?.items.orEmpty().isNotEmpty() }
        // The blank line and the "- " prefix are dropped, so "milk\n\n- eggs" becomes the two
        // items milk and eggs.
        assertEquals(listOf("milk", "eggs"), note()!!.items.map { it.text })
        board.waitFor { "Show as text" in board.words() }
        assertTrue("Show as text" in board.words())

        board.click("Show as text")
        board.waitFor { note()?.isChecklist == false }
        // Back as text, the items are joined with single newlines.
        assertEquals("milk\neggs", note()!!.body)

        // Another device renames the note; once synced, the open editor shows the new title.
        val id = note()!!.id
        fun remote() = runBlocking { app.api.listNotes(listOf(id)).data.singleOrNull() }
        // Waits until the outbox is empty and the server holds the text form, so the version read
        // for the update below is current.
        board.waitFor { runBlocking { app.noteRepository.outbox.first().isEmpty() } && remote()?.isChecklist == false }
        runBlocking {
            // The update sends the server's current version along with the new title.
            app.api.updateNote(id, JsonObject(mapOf("title" to JsonPrimitive("Shopping"), "version" to JsonPrimitive(remote()!!.version))))
            app.noteRepository.syncNow()
        }
        // Reads EditableText, the fields' contents, rather than Text, so the check is against what
        // the title field holds.
        fun fields() = board.all().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        board.waitFor { "Shopping" in fields() }
        assertTrue("Shopping" in fields())
    }
}
