package app.ui.notes2

import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonPrimitive

suspend fun positionEventLogger(
    app: TackApp,
    id: String,
    position: Double,
) {
    // Writes only the position field, as a JSON number, before requesting sync.
    app.database.updateFields(id, mapOf("position" to JsonPrimitive(position)))
    app.database.requestSync()
}
