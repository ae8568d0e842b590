package app.ui.versionhistory

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.repository.NotePositionWriter
import app.repository.UpdateNoteFields
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.User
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
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import ui.theme.AppColors

/** A note's earlier version from the stand-in, shown by VersionCard (VersionItemContent) and restored from it. */
@RunWith(RobolectricTestRunner::class)
class VersionCardTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp
    private lateinit var root: ViewRootForTest

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    private fun texts(node: SemanticsNode): List<String> = all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun tree() = root.semanticsOwner.unmergedRootSemanticsNode

    @Test
    fun showsAndRestoresAnEarlierVersion() {
        val repository = app.noteRepository
        val id = "0190a000-0000-7000-8000-000000000001"
        val versions = runBlocking {
            app.sessionStore.clear()
            app.authRepository.register("Ann", "ann@h.test", "secret123")
            app.sessionStore.loadToken()
            NotePositionWriter(repository, JsonObject(mapOf("title" to JsonPrimitive("Trip"), "body" to JsonPrimitive("tent\nstove"))), id)()
            repository.flushOutbox()
            UpdateNoteFields(repository, id, mapOf("body" to JsonPrimitive("tent")))
            repository.flushOutbox()
            repository.fetchVersions(id)!!
        }
        assertEquals(listOf("tent\nstove"), versions.map { it.body })

        var left = false
        val palette = AppColors(0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF444444, 0xFF888888, 0, 0, 0, 0, 0, mapOf("default" to geometry.p_2(geometry.p_2.c)))
        val note = mutableStateOf<Note?>(runBlocking { repository.observeNote(id).first() })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val scope = rememberCoroutineScope()
            LazyColumn { item { VersionCard(versions[0], palette, app, id, scope, { left = true }, false,
                mutableStateOf<User?>(null), note, mutableStateOf(false), setOf("tent")) } }
        }
        root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        idle()
        assertTrue(listOf("Trip", "tent", "stove", "Ann").all { it in texts(tree()) })

        all(tree()).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Restore" in texts(it) }.config[SemanticsActions.OnClick].action!!()
        val end = System.currentTimeMillis() + 10_000
        while (!left && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertTrue(left)
        assertEquals("tent\nstove", runBlocking { repository.observeNote(id).first() }!!.body)
    }
}
