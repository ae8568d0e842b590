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
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import nav.AppNavHost
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Board
import testing.StandIn

/** On the board, searching and opening Filters shows the filter panel; picking the red swatch leaves only the red note. */
@RunWith(RobolectricTestRunner::class)
class NoteFilterTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private lateinit var board: Board

    private fun act(key: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>>, word: String) =
        board.all().first { it.config.getOrNull(key) != null && word in board.words(it) }.config[key].action!!()

    private fun notes() = board.words().filter { it.endsWith(" one") }

    @Test
    fun theRedSwatchFiltersTheList() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        runBlocking {
            StandIn.signUp(app)
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Red one"), "color" to JsonPrimitive("red"))))
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Plain one"))))
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { SyncHandler(app); AppNavHost(rememberNavController(), null, null, null, null, null, null) {} } }
        board = Board(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as ViewRootForTest)
        board.waitFor { notes().size == 2 }
        act(SemanticsActions.RequestFocus, "Search your notes")
        board.waitFor { "Filters" in board.words() }
        act(SemanticsActions.OnClick, "Filters")
        board.waitFor { "red" in board.words() }
        act(SemanticsActions.OnClick, "red")
        board.waitFor { notes() == listOf("Red one") }
        assertEquals(listOf("Red one"), notes())
    }
}
