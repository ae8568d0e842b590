package nav

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import com.velvedor.app.TackApp
import common.SyncHandler
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/**
 * Signed in, the host opens on the board (the real NotesScreen), which the resume sync fills with the account's notes,
 * pinned first.
 */
@RunWith(RobolectricTestRunner::class)
class AppNavHostTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    /**
     * Walks the unmerged tree depth first, a node's own texts before its children's, so the list
     * follows on-screen tree order, which the order assertion relies on.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun theBoardListsTheNotesPinnedFirst() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        runBlocking {
            StandIn.signUp(app)
            // Both notes exist on the server before anything composes, so the first sync can fetch
            // them together.
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Pinned one"), "is_pinned" to JsonPrimitive(true))))
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Plain one"))))
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                SyncHandler(app)
                AppNavHost(rememberNavController(), null, null, null, null, null, null) {}
            }
        }
        // setContent puts a ComposeView under the content view, and its first child is the
        // composed root that exposes the semantics tree and measureAndLayoutForTest.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as ViewRootForTest
        var shown = emptyList<String>()
        val until = System.currentTimeMillis() + testing.WAIT_LIMIT_MS
        // Stops once two titles show or WAIT_LIMIT_MS passes; on timeout the assertion below
        // reports whatever was seen.
        while (shown.size < 2 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            // The real sleep lets work on other threads progress, and idleFor advances the paused
            // main looper by 20 ms and runs what is due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            root.measureAndLayoutForTest() // the board is a lazy grid: its cards compose when it is measured
            // Only titles ending in " one" count, so other board texts are ignored: "Pinned one"
            // and "Plain one" both pass.
            shown = texts(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.endsWith(" one") }
        }
        assertEquals(listOf("Pinned one", "Plain one"), shown)
    }
}
