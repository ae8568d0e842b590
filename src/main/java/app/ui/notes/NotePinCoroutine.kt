package app.ui.notes

import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonPrimitive

/** Sets `is_pinned`; `is_archived` is set unless [active]. */
private suspend fun TackApp.pinNote(id: String, active: Boolean, pinned: Boolean) {
    // When [active] is true, `is_archived` is written false, so pinning also unarchives.
    repository.updateFields(
        id,
        mapOf<String, Any?>(
            "is_archived" to JsonPrimitive(!active),
            "is_pinned" to JsonPrimitive(pinned),
        ),
    )
    repository.runSync()
}
