package app.ui.notes2

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.RegisterRequest
import common.SyncHandler
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import nav.AppNavHost
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import testing.StandIn

/**
 * On the board, a long press selects a note and the selection menu's Pin pins it on the server; its trash action
 * (as the screen wires it) trashes the note, and the snackbar's Undo brings it back.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class NoteBatchTest {
    companion object {
        private lateinit var server: StandInServer
        @BeforeClass @JvmStatic fun start() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop(server)
    }

    private lateinit var root: ViewRootForTest

    private fun all(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap(::all)

    private fun words(node: SemanticsNode): List<String> = all(node).flatMap {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } +
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun waitFor(check: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            root.measureAndLayoutForTest()
        }
    }

    @Test
    fun longPressThenPinPinsTheNote() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        val id = runBlocking {
            val body = app.api.register(RegisterRequest("Ann", "ann@x.test", "secret123", "UTC", "test")).body()!!
            app.sessionStore.save(body.token, body.user)
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Plain one")))).body()!!.data.id
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { SyncHandler(app); AppNavHost(rememberNavController(), null, null, null, null, null, null) {} } }
        root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as ViewRootForTest
        waitFor { "Plain one" in words(root.semanticsOwner.unmergedRootSemanticsNode) }
        all().first { it.config.getOrNull(SemanticsActions.OnLongClick) != null && "Plain one" in words(it) }
            .config[SemanticsActions.OnLongClick].action!!()
        waitFor { "Pin" in words(root.semanticsOwner.unmergedRootSemanticsNode) }
        all().first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Pin" in words(it) }.config[SemanticsActions.OnClick].action!!()
        var pinned = false
        waitFor { pinned = runBlocking { app.api.listNotes(listOf(id)).data.single().isPinned }; pinned }
        assertTrue(pinned)
        val note = runBlocking { app.api.listNotes(listOf(id)).data.single() }
        val undo = app.appScope.async(start = CoroutineStart.UNDISPATCHED) { app.registry.events.first { it.action == "Undo" } }
        NoteListAction(arrayListOf(note), app, mutableStateOf(setOf(note)), 3)()
        var trashed = false
        waitFor { trashed = runBlocking { app.api.listNotes(listOf(id)).data.single().trashedAt != null }; trashed }
        assertTrue(trashed)
        runBlocking { undo.await().onAction!!() }
        assertTrue(runBlocking { app.api.listNotes(listOf(id)).data.single().trashedAt == null })
    }
}
