package com.velvedor.app.widget

import android.os.Looper
import androidx.glance.session.GlanceSessionManager
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import java.time.Duration

/** The placed widget follows a sign-in and, once its session has ended, a note's change (the app updates the widgets). */
@RunWith(RobolectricTestRunner::class)
class NotesWidgetUpdateTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val widget = NotesWidgetReceiverTest()

    @Test
    fun itUpdatesAfterASignInAndANoteChange() = with(widget) {
        place()
        viewsShowing(hint)
        runBlocking { StandIn.signUp(app, "widget@x.test") }
        assertEquals(listOf("Tack Notes", "Notes you pin show here."), texts(viewsShowing("Notes you pin show here.")))
        runBlocking {
            app.api.createNote(Json.decodeFromString<JsonObject>("""{"title":"Shop","is_pinned":true}"""))
            app.noteRepository.syncNow()
        }
        assertEquals(listOf("Tack Notes", "Shop"), texts(viewsShowing("Shop")))
        // Its session ends (as an idle one does): the next change comes through the app's update of the widgets.
        // Glance's worker closes the session by its key ("appWidget-1") as it stops, so the change waits until it has.
        WorkManager.getInstance(app).cancelAllWork()
        val until = System.currentTimeMillis() + testing.WAIT_LIMIT_MS
        while (runBlocking { GlanceSessionManager.runWithLock { getSession("appWidget-1") } } != null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        runBlocking {
            val id = app.noteRepository.allNotes().first().single().id
            app.noteRepository.updateFields(id, mapOf("title" to JsonPrimitive("Shop today")))
            app.noteRepository.syncNow()
        }
        assertEquals(listOf("Tack Notes", "Shop today"), texts(viewsShowing("Shop today")))
    }
}
