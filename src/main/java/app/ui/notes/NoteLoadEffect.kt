package app.ui.notes

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.signin.handleSignInResult
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Cancels the running countdown, saves the note, syncs and then sets [isLoading]. */
class NoteLoadEffect(
    private val app: TackApp,
    private val countdownJob: MutableState<Job?>,
    private val loadingEnabled: Map<String, Boolean>,
    private val loadCalled: String,
    private val debounceJob: MutableState<Job?>,
    private val itemsEnabled: MutableState<Boolean>,
    private val pinnedNotesEnabled: MutableState<Boolean>,
    private val unpinnedNotesEnabled: MutableState<Boolean>,
    private val lastLoadCalledDate: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is only part of the function type and is not used here.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val initialJob = countdownJob.value
        // The countdown is cancelled before the save starts. With no job set, the ?. call skips
        // the cancel.
        initialJob?.cancel()
        // The final argument true sets the final flag. NoteRefreshEffect passes false and does not
        // sync.
        saveChanges(
            loadingEnabled, app, loadCalled, debounceJob, itemsEnabled,
            pinnedNotesEnabled, unpinnedNotesEnabled, lastLoadCalledDate, isRefreshing, true
        )
        val noteRepository = app.noteRepository()
        noteRepository.runSync()
        // Set only after runSync returns. If the save or the sync throws, isLoading keeps its old
        // value.
        isLoading.value = true
    }
}
