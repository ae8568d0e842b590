package editor

import android.app.AlarmManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Reminder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.Board
import testing.StandIn
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * Reminders from the editor: the reminder the title names is offered, and Set reminder sets it on the stand-in and in
 * the alarm service with its words taken out of the title; the sheet makes it daily, then removes it.
 */
@RunWith(RobolectricTestRunner::class)
class NoteReminderTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp

    @Test
    fun aReminderTheTitleNamesIsSetMadeDailyAndRemoved() {
        runBlocking { StandIn.signUp(app) }
        // Frames on the looper's clock, as the start command has them: the More menu's popup can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        val board = Board.editor(app, null).second
        board.waitFor { "Title" in board.words() }
        board.all().first { it.config.getOrNull(SemanticsActions.SetText) != null && "Title" in board.words(it) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Call Ann tomorrow at 5pm"))
        board.click("Set reminder")

        val at = ZonedDateTime.now().plusDays(1).with(LocalTime.of(17, 0)).toInstant()
        var id = ""
        fun remote(): Reminder? = runBlocking {
            id = app.noteRepository.allNotes().first().singleOrNull()?.id ?: return@runBlocking null
            app.api.listNotes(listOf(id)).data.singleOrNull()?.reminder
        }
        board.waitFor { remote() != null }
        assertEquals(at, Instant.parse(remote()!!.remindAt))
        val title = { runBlocking { app.noteRepository.observeNote(id).first() }!!.title }
        board.waitFor { title() == "Call Ann" }
        assertEquals("Call Ann", title())
        val alarms = { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.map { it.triggerAtMs } }
        board.waitFor { alarms().isNotEmpty() }
        assertEquals(listOf(at.toEpochMilli()), alarms())

        board.click("More")
        board.click("Change reminder")
        board.click("Daily")
        board.click("Save")
        board.waitFor { remote()?.recurrence == "daily" }
        assertEquals("daily", remote()?.recurrence)

        board.click("More")
        board.click("Change reminder")
        board.click("Remove reminder")
        board.waitFor { remote() == null }
        assertTrue(remote() == null)
    }
}
