/*
 * Hosts NoteScreen directly in a ComponentActivity and drives it through its semantics tree, with
 * no StandIn rule. all() flattens nodes and texts() gathers shown and editable text. click() and
 * type() find a node by text and invoke its action, and waitFor() polls a read until a condition
 * holds. show() replaces root, so each helper works on the latest screen. The test discards an
 * empty new note on Back, creates a note by typing, edits it, undoes and redoes a title change,
 * and moves the note to the trash through the More menu.
 */
package editor

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.repository.CreateNoteAction
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The note route's editor: an empty new note is discarded, a new note is created from what is typed, opened by id, edited, undone and redone, then trashed. */
@RunWith(RobolectricTestRunner::class)
class NoteScreenTest {
    private val app = RuntimeEnvironment.getApplication() as TackApp
    private lateinit var root: ViewRootForTest

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    /**
     * Editable text is included so a field can be found by its current content, as
     * type("Shopping", …) does below.
     */
    private fun texts(node: SemanticsNode): List<String> = all(node).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun tree() = root.semanticsOwner.unmergedRootSemanticsNode
    private fun click(label: String) {
        // Picks the first clickable node in tree order whose subtree shows the label as text or
        // content description, so an icon button is found by its description.
        all(tree()).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            all(n).any { label in texts(it) || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            .config[SemanticsActions.OnClick].action!!()
        idle()
    }
    private fun type(label: String, text: String) {
        all(tree()).first { it.config.getOrNull(SemanticsActions.SetText) != null && label in texts(it) }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }
    /**
     * Polls until done(value) holds or testing.WAIT_LIMIT_MS passes, idling the looper and
     * sleeping 20 ms between reads; the final assertTrue fails the test on timeout, and the last
     * value is returned.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + testing.WAIT_LIMIT_MS
        var value = read()
        while (!done(value) && System.currentTimeMillis() < end) { idle(); Thread.sleep(20); value = read() }
        assertTrue(done(value))
        return value
    }
    /**
     * Set by onBack; it is reset before the trash step, so the last assertion sees only the leave
     * that trashing causes.
     */
    private var left = false
    private fun show(id: String?) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NoteScreen(app, id, onBack = { left = true }) }
        root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        idle()
    }
    private fun notes(): List<Note> = runBlocking { app.noteRepository.allNotes().first() }
    private fun note(id: String) = runBlocking { app.noteRepository.observeNote(id).first() }!!

    // One app for the whole run: tests after the first in this class see no updates from a second app's database.
    @Test
    fun createsEditsUndoesTrashesAndDiscards() {
        show(null)
        click("Back")
        waitFor({ left }) { it }
        assertTrue(notes().isEmpty())

        show(null)
        type("Title", "Shopping")
        // single() fails if more than one note exists, so typing the title must create exactly one
        // note.
        val created = waitFor(::notes) { list -> list.any { it.title == "Shopping" } }.single()

        show(created.id)
        waitFor({ texts(tree()) }) { "Shopping" in it }
        type("Note", "milk")
        val edited = waitFor({ note(created.id) }) { it.body == "milk" }
        assertEquals("Shopping", edited.title)

        // The title field now shows "Shopping", so type() finds it by that text.
        type("Shopping", "Shopping list")
        click("Undo")
        // Both the stored title and the screen must have gone back before the wait ends.
        waitFor({ note(created.id).title to texts(tree()) }) { (t, shown) -> t == "Shopping" && "Shopping list" !in shown }
        click("Redo")
        waitFor({ note(created.id).title }) { it == "Shopping list" }

        left = false
        // Frames on the looper's clock, as the start command has them: the More menu's popup can't keep the looper busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        testing.Board(root).run { click("More"); click("Move to trash") }
        waitFor({ note(created.id).trashedAt }) { it != null }
        assertTrue(left)
    }
}
