package editor

import com.velvedor.app.TackApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandIn

/** The related notes under a note: its header saves the show_related setting on the stand-in and opens them; a card opens its note. */
@RunWith(RobolectricTestRunner::class)
class RelatedNotesTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp

    @Test
    fun relatedNotesShowAsTheSettingSaysAndOpenTheirNote() {
        var opened: String? = null
        val board = editorOn(app, "bo@x.test", "Market" to "bread and cheese", "Groceries" to "bread and milk") { opened = it }
        board.click("Show related notes")
        val showRelated = { runBlocking { app.api.getCurrentUser().data.settings.showRelated } }
        board.waitFor { showRelated() && "Groceries" in board.words() }
        assertTrue(showRelated())
        board.click("Groceries")
        assertEquals("Groceries", opened)
    }
}
