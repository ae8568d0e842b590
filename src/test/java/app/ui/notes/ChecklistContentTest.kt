package app.ui.notes

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Board
import testing.StandIn

/** A new list in the editor: items added and ticked reach the stand-in, and on reopening the ticked item is below the others. */
@RunWith(RobolectricTestRunner::class)
class ChecklistContentTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp
    private lateinit var board: Board

    private fun show(id: String?) {
        board = Board.editor(app, id, isList = id == null).second
        board.waitFor { "Add item" in board.words() }
    }

    /** Clicks what shows [word], or (a checkbox's description) holds what does. */
    private fun click(word: String) {
        val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null }
        (board.all().firstOrNull { clickable(it) && word in board.words(it) } ?: board.all(board.all().last { word in board.words(it) }).first(clickable))
            .config[SemanticsActions.OnClick].action!!()
    }

    /** Types into the last field showing [shown] (an empty one is the newest item). */
    private fun type(shown: String, text: String) = board.all().last {
        it.config.getOrNull(SemanticsProperties.EditableText)?.text == shown && it.config.getOrNull(SemanticsActions.SetText) != null
    }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    private fun stored(id: String) = runBlocking { app.api.listNotes(listOf(id)).data.singleOrNull()?.items.orEmpty() }

    @Test
    fun itemsAreAddedTickedSavedAndShownTickedLast() {
        runBlocking { StandIn.signUp(app) }
        show(null)
        type("", "milk")
        board.waitFor { "Tick milk" in board.words() }
        click("Add item")
        board.waitFor { board.all().count { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "" } == 2 }
        type("", "eggs")
        board.waitFor { "Tick eggs" in board.words() }
        click("Tick milk")
        // The editor stores the new list a moment after the first change (its save is debounced).
        board.waitFor { runBlocking { app.noteRepository.allNotes().first() }.isNotEmpty() }
        val id = runBlocking { app.noteRepository.allNotes().first() }.single().id
        runBlocking { app.noteRepository.syncNow() }
        board.waitFor { stored(id).any { it.checked } }
        assertEquals(listOf("milk" to true, "eggs" to false), stored(id).map { it.text to it.checked })

        show(id)
        board.waitFor { "Untick milk" in board.words() }
        val words = board.words()
        assertEquals(listOf("Tick eggs", "Add item", "1 ticked item", "Untick milk"), words.filter { it in listOf("Tick eggs", "Add item", "1 ticked item", "Untick milk") })
    }
}
