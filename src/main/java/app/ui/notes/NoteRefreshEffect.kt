package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Cancels the running save, saves the note without the final flag set
 * and then passes [onDoneValue] to [onDone].
 */
class NoteRefreshEffect(
    private val onDone: (String) -> Unit,
    private val onDoneValue: String,
    private val job: MutableState<Job?>,
    private val edits: Map<String, Boolean>,
    private val app: TackApp,
    private val noteId: String,
    private val created: MutableState<Job?>,
    private val title: MutableState<Boolean>,
    private val body: MutableState<Boolean>,
    private val items: MutableState<Boolean>,
    private val isList: MutableState<Boolean>,
    private val color: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val initialJob = job.value
        // cancel(null) cancels with no cause, the same as cancel(). The job stops before the
        // save begins.
        initialJob?.cancel(null)
        // Passes false, unlike NoteLoadEffect, which passes true and then syncs. No sync runs on
        // this path.
        saveChanges(
            edits,
            app,
            noteId,
                created,
                title,
                body,
                items,
                isList,
                color,
            false
        )
        // Reached only if saveChanges returns normally. The value is the fixed onDoneValue given
        // at construction.
        onDone(onDoneValue)
    }
}
