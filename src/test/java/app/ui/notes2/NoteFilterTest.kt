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
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import nav.AppNavHost
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import testing.StandIn

/** On the board, searching and opening Filters shows the filter panel; picking the red swatch leaves only the red note. */
@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class NoteFilterTest {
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

    private fun act(key: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>>, word: String) =
        all().first { it.config.getOrNull(key) != null && word in words(it) }.config[key].action!!()

    private fun notes() = words(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.endsWith(" one") }

    @Test
    fun theRedSwatchFiltersTheList() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        runBlocking {
            val body = app.api.register(RegisterRequest("Ann", "ann@x.test", "secret123", "UTC", "test")).body()!!
            app.sessionStore.save(body.token, body.user)
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Red one"), "color" to JsonPrimitive("red"))))
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Plain one"))))
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { SyncHandler(app); AppNavHost(rememberNavController(), null, null, null, null, null, null) {} } }
        root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as ViewRootForTest
        waitFor { notes().size == 2 }
        act(SemanticsActions.RequestFocus, "Search your notes")
        waitFor { "Filters" in words(root.semanticsOwner.unmergedRootSemanticsNode) }
        act(SemanticsActions.OnClick, "Filters")
        waitFor { "red" in words(root.semanticsOwner.unmergedRootSemanticsNode) }
        act(SemanticsActions.OnClick, "red")
        waitFor { notes() == listOf("Red one") }
        assertEquals(listOf("Red one"), notes())
    }
}
