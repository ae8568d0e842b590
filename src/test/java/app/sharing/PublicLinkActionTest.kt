/*
 * Calls PublicLinkAction directly against a real note: the note is created and synced, the action
 * runs with kind 0 and then with kind 1, and after each run the test waits for busy to drop back.
 * After the first run the server and the local copy must hold the same URL under the server's
 * root; after the second both must hold none.
 */
package app.sharing

import androidx.compose.runtime.mutableStateOf
import app.repository.CreateNoteAction
import com.velvedor.app.TackApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandIn

/** ShareSection's Make link / Stop buttons (PublicLinkAction) set and clear the note's public link, here and on the server. */
@RunWith(RobolectricTestRunner::class)
class PublicLinkActionTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun aLinkIsMadeThenStopped() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TackApp
        StandIn.signUp(app)
        val repository = app.noteRepository()
        CreateNoteAction(repository, JsonObject(mapOf("title" to JsonPrimitive("Recipe"))), "n1").invoke()
        repository.syncNow()
        // A shared busy state that the action drives; the test polls it until it reads false.
        val busy = mutableStateOf(false)
        suspend fun local() = repository.notes.first().single()
        suspend fun remote() = app.api.listNotes(listOf("n1")).data.single()

        // Kind 0 is the run the following checks expect to set a link; local() is read fresh for
        // each run.
        PublicLinkAction(app, busy, local(), app, 0).invoke()
        withTimeout(testing.WAIT_LIMIT_MS) { while (busy.value) delay(20) }
        val url = remote().publicUrl
        // The link must point under the server's own root, and the local copy must hold the same
        // URL.
        assertTrue(url!!.startsWith(server.root))
        assertEquals(url, local().publicUrl)

        PublicLinkAction(app, busy, local(), app, 1).invoke()
        withTimeout(testing.WAIT_LIMIT_MS) { while (busy.value) delay(20) }
        assertNull(remote().publicUrl)
        assertNull(local().publicUrl)
    }
}
