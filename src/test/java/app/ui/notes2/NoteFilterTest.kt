/*
 * Creates a red note and a plain note through the API, opens the board, and narrows the list by
 * colour. Focusing the search field brings up Filters, Filters opens the panel, and its red swatch
 * leaves one title. notes() reads titles out of the screen's words by their shared " one" suffix.
 */
package app.ui.notes2

import androidx.compose.ui.semantics.SemanticsActions
import com.velvedor.app.TackApp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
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

    /**
     * Only words ending in " one" count, so the "red" swatch and other board text are ignored; the
     * order is screen order.
     */
    private fun notes() = board.words().filter { it.endsWith(" one") }

    @Test
    fun theRedSwatchFiltersTheList() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        runBlocking {
            StandIn.signUp(app)
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Red one"), "color" to JsonPrimitive("red"))))
            app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Plain one"))))
        }
        board = Board.open(app).second
        board.waitFor { notes().size == 2 }
        // The search field is focused rather than clicked, and that focus is what reveals Filters.
        board.act(SemanticsActions.RequestFocus, "Search your notes")
        board.waitFor { "Filters" in board.words() }
        board.act(SemanticsActions.OnClick, "Filters")
        board.waitFor { "red" in board.words() }
        board.act(SemanticsActions.OnClick, "red")
        board.waitFor { notes() == listOf("Red one") }
        assertEquals(listOf("Red one"), notes())
    }
}
