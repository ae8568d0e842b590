/*
 * Signs up against the StandIn server, creates a pinned checklist note through the API and syncs
 * it into the local repository. It then checks that the widget updater's notes flow lists that
 * note, and that running TickItem with the note and item ids leaves its single item checked.
 */
package com.velvedor.app.widget

import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.AppWidgetId
import com.velvedor.app.TackApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandIn

/** The widget lists the signed-in user's pinned checklist, and ticking its item checks it through the repository. */
@RunWith(RobolectricTestRunner::class)
class TickItemTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun tickingAnItemChecksItInTheNote() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TackApp
        StandIn.signUp(app)
        val json = """{"title":"Shop","is_checklist":true,"is_pinned":true,"items":[{"id":"a","text":"Milk"}]}"""
        // The id the server gives back is the note id TickItem gets below; item id "a" comes from
        // the JSON above.
        val id = app.api.createNote(Json.decodeFromString<JsonObject>(json)).body()!!.data.id
        // The sync runs before the first read of notes(app), so the created note is in the
        // repository by then.
        app.noteRepository.syncNow()
        val widget = NotesWidgetReceiver().updater
        assertEquals(listOf("Shop"), widget.notes(app).first()!!.map { it.title })
        // The action gets the note id and the item id "a" through its two parameter keys, and the
        // next read of notes(app) expects that item checked.
        TickItem().onAction(app, AppWidgetId(1), actionParametersOf(TickItem.noteIdKey to id, TickItem.itemIdKey to "a"))
        assertEquals(true, widget.notes(app).first()!!.single().items.single().checked)
    }
}
