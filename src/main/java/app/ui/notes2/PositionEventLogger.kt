/*
 * Stores a new position for the given id as a JSON number field, then requests a sync.
 * PositionEventLogger wraps this as a scope-receiving block that ignores both its scope and its
 * continuation argument.
 */
package app.ui.notes2

import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonPrimitive

suspend fun positionEventLogger(
    app: TackApp,
    id: String,
    position: Double,
) {
    app.database.updateFields(id, mapOf("position" to JsonPrimitive(position)))
    app.database.requestSync()
}

/** positionEventLogger as the block ActionHandler launches (the trailing continuation slot is null). */
class PositionEventLogger(
    private val app: TackApp, private val id: String, private val position: Double, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = positionEventLogger(app, id, position)
}
