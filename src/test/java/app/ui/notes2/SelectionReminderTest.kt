/*
 * Selects two notes created through the API and sets a reminder on both through the selection
 * menu's More, Remind me and Tomorrow. It then checks the reminder time stored on the server and
 * the alarms scheduled on the phone. The expected time is 08:00 tomorrow in the default zone,
 * written as an instant string.
 */
package app.ui.notes2

import android.app.AlarmManager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.Board
import testing.StandIn
import java.time.Duration
import java.time.LocalTime
import java.time.ZonedDateTime

/** A reminder set from the list's selection (More → Remind me → Tomorrow) reaches each selected note and its alarm. */
@RunWith(RobolectricTestRunner::class)
class SelectionReminderTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun tomorrowIsSetOnEachSelectedNote() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        val ids = runBlocking {
            StandIn.signUp(app)
            listOf("Call the bank", "Buy stamps").map { app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive(it)))).body()!!.data.id }
        }
        val board = Board.open(app).second
        board.waitFor { "Buy stamps" in board.words() }
        // Frames on the looper's clock, as the start command has them: the selection menu's popup can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        board.act(SemanticsActions.OnLongClick, "Call the bank")
        // Once a selection exists, a click on a second note adds it to the selection.
        board.click("Buy stamps")
        board.click("More")
        board.click("Remind me")
        board.click("Tomorrow")

        // Run at 23:30 local time, this gives 08:00 local time on the next day, 8.5 hours later,
        // converted to UTC by toInstant. The comparison is on the exact string form.
        val at = ZonedDateTime.now().plusDays(1).with(LocalTime.of(8, 0)).toInstant().toString()
        val remote = { runBlocking { app.api.listNotes(ids).data.map { it.reminder?.remindAt } } }
        // Both entries must equal the expected time, one for each id.
        board.waitFor { remote() == listOf(at, at) }
        assertEquals(listOf(at, at), remote())
        // Robolectric's alarm shadow records scheduled alarms. Two means one alarm per selected
        // note.
        board.waitFor { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.size == 2 }
        assertEquals(2, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }
}
