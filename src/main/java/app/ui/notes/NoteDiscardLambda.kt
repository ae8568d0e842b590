/*
 * Closes a note editor. It cancels any pending save job, saves the edits with saveChanges (last
 * argument false), may announce that an empty note was discarded, and then calls onFinished,
 * guarded by the finished state.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.repository.SyncState
import com.velvedor.app.TackApp
import kotlinx.coroutines.Job

internal class NoteDiscardLambda(
    val routeId: String?,
    val app: TackApp,
    val job: MutableState<*>,
    val edits: Map<*, *>,
    val noteId: String,
    val created: MutableState<*>,
    val title: MutableState<*>,
    val body: MutableState<*>,
    val items: MutableState<*>,
    val isList: MutableState<*>,
    val color: MutableState<*>,
    val status: State<SyncState?>,
    val onFinished: () -> Unit,
    val finished: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        (job.value as Job?)?.cancel(null)
        saveChanges(edits, app, noteId, created, title, body, items, isList, color, false)
        // The message needs all three: the routeId is null, hasNoteContent is false and the sync
        // status is Idle.
        if (routeId == null && !hasNoteContent(created) && status.value == SyncState.Idle) {
            app.messages.show("Empty note discarded", null, null)
        }
        // Runs the finish callback only once
        if (!finished.value) {
            finished.value = true
            onFinished()
        }
    }
}
