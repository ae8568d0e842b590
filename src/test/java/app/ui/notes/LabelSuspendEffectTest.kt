/*
 * Checks that LabelSuspendEffect with true attaches a label to a note created locally under the id
 * "n1", and with false removes it again. A sync follows each call, so the local notes flow and the
 * server's listing can both be compared with the same LabelRef.
 */
package app.ui.notes

import app.repository.CreateNoteAction
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandIn

/** Toggling a note's label (ActionHandler kind 2's effect) changes the note here and, once synced, on the server. */
@RunWith(RobolectricTestRunner::class)
class LabelSuspendEffectTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun aLabelIsAddedThenRemoved() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TackApp
        StandIn.signUp(app)
        val repository = app.noteRepository()
        CreateNoteAction(repository, JsonObject(mapOf("title" to JsonPrimitive("Groceries"))), "n1").invoke()
        // The label is created through the repository, and its id and name form the reference the
        // assertions compare against.
        val home = repository.createLabel("Home")!!.let { LabelRef(it.id, it.name) }

        LabelSuspendEffect(app, "n1", home, true, null).invoke(this)
        // Pushes the local change before the server is read.
        repository.syncNow()
        assertEquals(listOf(home), repository.notes.first().single().labels)
        assertEquals(listOf(home.id), app.api.listNotes(listOf("n1")).data.single().labels.map { it.id })

        LabelSuspendEffect(app, "n1", home, false, null).invoke(this)
        repository.syncNow()
        assertEquals(emptyList<LabelRef>(), app.api.listNotes(listOf("n1")).data.single().labels)
    }
}
