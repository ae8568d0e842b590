package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Cancels the running countdown, saves the note without the final flag set
 * and then passes [onDoneValue] to [onDone].
 */
class NoteRefreshEffect(
    private val onDone: (String) -> Unit,
    private val onDoneValue: String,
    private val countdownJob: MutableState<Job?>,
    private val loadingEnabled: Map<String, Boolean>,
    private val app: TackApp,
    private val loadCalled: String,
    private val debounceJob: MutableState<Job?>,
    private val itemsEnabled: MutableState<Boolean>,
    private val pinnedNotesEnabled: MutableState<Boolean>,
    private val unpinnedNotesEnabled: MutableState<Boolean>,
    private val lastLoadCalledDate: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val initialJob = countdownJob.value
        // cancel(null) cancels with no cause, the same as cancel(). The countdown stops before the
        // save begins.
        initialJob?.cancel(null)
        // Passes false, unlike NoteLoadEffect, which passes true and then syncs. No sync runs on
        // this path.
        saveChanges(
            loadingEnabled,
            app,
            loadCalled,
                debounceJob,
                itemsEnabled,
                pinnedNotesEnabled,
                unpinnedNotesEnabled,
                lastLoadCalledDate,
                isRefreshing,
            false
        )
        // Reached only if saveChanges returns normally. The value is the fixed onDoneValue given
        // at construction.
        onDone(onDoneValue)
    }
}
