/*
 * Starts MainActivity signed in, waits until the notes screen shows "New note", then delivers an
 * ACTION_SEND text intent to the running activity. The editor's two fields must show the subject
 * and the text. The one note created must then reach the server, which the test checks by syncing
 * and listing it on each poll.
 */
package app.share

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Board
import testing.StandIn

/** A text shared to the signed-in app opens in the editor as a new note, which reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SharedContentTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun aSharedTextOpensAsANewNote() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        runBlocking { StandIn.signUp(app) }
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val activity = controller.get()
        // The Board wraps the same root lookup as the other screen tests: the content view's first
        // child, then that view's first child.
        val board = Board((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
        board.waitFor { "New note" in board.words() }
        // newIntent hands the share to the activity already running rather than starting a new
        // one.
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Shop").putExtra(Intent.EXTRA_TEXT, "buy milk"))
        val fields = { board.all().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }
        board.waitFor { fields() == listOf("Shop", "buy milk") }
        assertEquals(listOf("Shop", "buy milk"), fields())
        // single() fails if the share created more than one note.
        val id = runBlocking { app.noteRepository.allNotes().first() }.single().id
        // Each read syncs first, so polling keeps pushing until the note is listed on the server.
        val remote = { runBlocking { app.noteRepository.syncNow(); app.api.listNotes(listOf(id)).data } }
        board.waitFor { remote().isNotEmpty() }
        assertEquals("Shop" to "buy milk", remote().single().let { it.title to it.body })
    }
}
