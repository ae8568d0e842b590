package app.ui.notes

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.signin.handleSignInResult
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Cancels the running save, saves the note, syncs and then sets [finished]. */
class NoteLoadEffect(
    private val app: TackApp,
    private val job: MutableState<Job?>,
    private val edits: Map<String, Boolean>,
    private val noteId: String,
    private val created: MutableState<Job?>,
    private val title: MutableState<Boolean>,
    private val body: MutableState<Boolean>,
    private val items: MutableState<Boolean>,
    private val isList: MutableState<Boolean>,
    private val color: MutableState<Boolean>,
    private val finished: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is only part of the function type and is not used here.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val initialJob = job.value
        // The job is cancelled before the save starts. With no job set, the ?. call skips
        // the cancel.
        initialJob?.cancel()
        // The final argument true sets the final flag. NoteRefreshEffect passes false and does not
        // sync.
        saveChanges(
            edits, app, noteId, created, title,
            body, items, isList, color, true
        )
        val noteRepository = app.noteRepository()
        noteRepository.runSync()
        // Set only after runSync returns. If the save or the sync throws, finished keeps its old
        // value.
        finished.value = true
    }
}
