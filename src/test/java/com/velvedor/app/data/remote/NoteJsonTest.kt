/*
 * Decodes one note JSON shaped like the server's with ignoreUnknownKeys, so the extra unknown_key
 * is dropped instead of failing the decode. It checks that snake_case keys land on their
 * properties, that an item without checked still decodes and that position keeps its fraction. It
 * then re-encodes and decodes again, requiring the snake_case names in the output.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NoteJsonTest {
    private val json = Json { ignoreUnknownKeys = true }

    private val fromServer = """
        {"id":"n1","title":"Groceries","body":"","is_checklist":true,
         "items":[{"id":"i1","text":"Milk","checked":true,"indent":0},{"id":"i2","text":"Eggs","indent":1}],
         "color":"yellow","version":4,"is_owner":false,"is_pinned":true,"is_archived":false,"position":1712.5,
         "trashed_at":null,"labels":[{"id":"l1","name":"Home"}],
         "reminder":{"remind_at":"2026-12-20T09:00:00Z","timezone":"Europe/Berlin","recurrence":"weekly","is_pending":true},
         "attachments":[{"id":"a1","kind":"image","url":"https://h/a1","thumb_url":"https://h/a1?thumb=1","width":640,"height":480}],
         "links":[],"collaborators":[{"id":7,"name":"Ann","email":"ann@x.test","role":"editor"}],
         "invites":[{"id":"v1","email":"bo@x.test","sent_at":"2026-12-01T10:00:00Z"}],
         "public_url":null,"created_at":"2026-12-01T10:00:00Z","updated_at":"2026-12-02T10:00:00Z","unknown_key":1}
    """

    @Test
    fun noteAsTheServerSendsItDecodesAndEncodesBack() {
        val note = json.decodeFromString(Note.serializer(), fromServer)

        assertTrue(note.isChecklist && note.isPinned && !note.isOwner)
        assertEquals(listOf("Milk", "Eggs"), note.items.map { it.text })
        assertEquals(1, note.items[1].indent)
        assertEquals(listOf(LabelRef("l1", "Home")), note.labels)
        assertEquals("weekly", note.reminder?.recurrence)
        assertEquals("https://h/a1?thumb=1", note.attachments.single().thumbUrl)
        assertEquals(Collaborator(7, "Ann", "ann@x.test", "editor"), note.collaborators.single())
        assertEquals("bo@x.test", note.invites.single().email)
        // A delta of 0.0 requires the exact double.
        assertEquals(1712.5, note.position, 0.0)

        val encoded = json.encodeToString(Note.serializer(), note)
        val keys = json.parseToJsonElement(encoded).jsonObject.keys
        assertTrue(keys.containsAll(listOf("is_checklist", "is_pinned", "is_owner", "updated_at")))
        // Decoding the encoded text must give a Note equal to the first one, so nothing that was
        // decoded is lost on the way out.
        assertEquals(note, json.decodeFromString(Note.serializer(), encoded))
    }
}
