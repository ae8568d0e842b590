/*
 * Copies each listed note and, only if at least one copy succeeded, shows a single message with
 * the count. NoteCopier wraps this as a launch block.
 */
package app.ui.notes2

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note

suspend fun noteCopier(list: ArrayList<Note>, app: TackApp) {
    // Counts only the copyNote results that are not null.
    val newLabelIds = list.count { note ->
        app.database.copyNote(note.id) != null
    }
    if (newLabelIds > 0)
        // Three copies give "3 copies made"; one gives the singular text.
        app.registry.showMessage(if (newLabelIds == 1) "Copy made" else "$newLabelIds copies made", null, null)
}

/** NoteBatchAction's copy as a launch block: [noteCopier]. */
class NoteCopier(val list: ArrayList<Note>, val app: TackApp, continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = noteCopier(list, app)
}
