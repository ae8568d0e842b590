package app.ui.notes2

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import com.velvedor.app.TackApp
import common.SyncHandler
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import nav.AppNavHost
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import testing.Board
import testing.StandIn

/**
 * On the board, a long press selects a note and the selection menu's Pin pins it on the server, its Colour colours it there; its trash action
 * (as the screen wires it) trashes the note, and the snackbar's Undo brings it back.
 */
@RunWith(RobolectricTestRunner::class)
class NoteBatchTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private lateinit var board: Board

    @Test
    fun longPressThenPinPinsTheNote() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        val id = runBlocking {
            StandIn.signUp(app)
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Plain one")))).body()!!.data.id
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { SyncHandler(app); AppNavHost(rememberNavController(), null, null, null, null, null, null) {} } }
        board = Board(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as ViewRootForTest)
        board.waitFor { "Plain one" in board.words() }
        board.all().first { it.config.getOrNull(SemanticsActions.OnLongClick) != null && "Plain one" in board.words(it) }
            .config[SemanticsActions.OnLongClick].action!!()
        board.waitFor { "Pin" in board.words() }
        board.all().first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Pin" in board.words(it) }.config[SemanticsActions.OnClick].action!!()
        var pinned = false
        board.waitFor { pinned = runBlocking { app.api.listNotes(listOf(id)).data.single().isPinned }; pinned }
        assertTrue(pinned)
        // The selection menu's colour is written and sent (nothing left in the outbox). Frames on the looper's clock,
        // as the start command has them: the colour popup can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        board.act(SemanticsActions.OnLongClick, "Plain one")
        board.click("Colour")
        board.click("Green")
        val sent = { runBlocking { app.noteRepository.outbox.first().isEmpty() && app.api.listNotes(listOf(id)).data.single().color == "green" } }
        board.waitFor(sent)
        assertTrue(sent())
        val note = runBlocking { app.api.listNotes(listOf(id)).data.single() }
        val undo = app.appScope.async(start = CoroutineStart.UNDISPATCHED) { app.registry.first { it.action == "Undo" } }
        NoteListAction(arrayListOf(note), app, mutableStateOf(setOf(note)), 3)()
        var trashed = false
        board.waitFor { trashed = runBlocking { app.api.listNotes(listOf(id)).data.single().trashedAt != null }; trashed }
        assertTrue(trashed)
        runBlocking { undo.await().onAction!!() }
        assertTrue(runBlocking { app.api.listNotes(listOf(id)).data.single().trashedAt == null })
    }
}
