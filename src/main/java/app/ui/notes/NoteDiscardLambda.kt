package app.ui.notes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.repository.SyncState
import com.velvedor.app.TackApp
import kotlinx.coroutines.Job

internal class NoteDiscardLambda(
    val existingId: String?,
    val app: TackApp,
    val pendingJob: MutableState<*>,
    val fieldMap: Map<*, *>,
    val noteId: String,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val fourthState: MutableState<*>,
    val fifthState: MutableState<*>,
    val sixthState: MutableState<*>,
    val status: State<SyncState?>,
    val onFinished: () -> Unit,
    val finished: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        (pendingJob.value as Job?)?.cancel(null)
        saveChanges(fieldMap, app, noteId, firstState, secondState, thirdState, fourthState, fifthState, sixthState, false)
        // The message appears only for a new note with no content while sync is idle.
        if (existingId == null && !hasNoteContent(firstState) && status.value == SyncState.Idle) {
            app.messages.show("Empty note discarded", null, null)
        }
        // Runs the finish callback only once
        if (!finished.value) {
            // The flag is set before the callback, so a call made from inside onFinished does not
            // run it again.
            finished.value = true
            onFinished()
        }
    }
}
