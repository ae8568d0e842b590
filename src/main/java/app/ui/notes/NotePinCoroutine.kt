package app.ui.notes

import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonPrimitive

/** Sets `is_pinned`; `is_archived` is set unless [active]. */
private suspend fun TackApp.pinNote(id: String, active: Boolean, pinned: Boolean) {
    // When [active] is true, `is_archived` is written false, so pinning also unarchives.
    noteRepository.updateFields(
        id,
        mapOf(
            "is_archived" to JsonPrimitive(!active),
            "is_pinned" to JsonPrimitive(pinned),
        ),
    )
    noteRepository.runSync()
}

/** [pinNote] as a suspend body (the archive's Undo, the editor's pin). */
class NotePinCoroutine(val app: TackApp, val id: String, val active: Boolean, val pinned: Boolean, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = app.pinNote(id, active, pinned)
}
