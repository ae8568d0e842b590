/*
 * Runs the note editor's save as a coroutine body in one of two modes, chosen by whether closed is
 * null. Without closed, any job held in job is cancelled, the edits are saved, the note is trashed
 * and a sync runs. With closed, the edits are saved unless the note is new, and closed is then set
 * to true. The secondary constructor reorders its arguments, always supplies closed and reuses
 * created as the job state, so it always takes the close path. The completion argument is accepted
 * but not stored.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.Job

private suspend fun MutableState<Job?>.saveAndTrash(
    app: TackApp,
    noteId: String,
    edits: Map<*, *>,
    created: MutableState<*>,
    title: MutableState<*>,
    body: MutableState<*>,
    items: MutableState<*>,
    isList: MutableState<*>,
    color: MutableState<*>,
) {
    // A null value skips the cancel. The cancel is issued before any saving starts.
    value?.cancel()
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
        false,
    )
    // The trash is requested only after saveChanges returns, and runSync follows both.
    app.noteRepository.trashNoteAsync(noteId)
    app.noteRepository.runSync()
}

private suspend fun MutableState<*>.saveAndClose(
    app: TackApp,
    noteId: String,
    edits: Map<*, *>,
    title: MutableState<*>,
    body: MutableState<*>,
    items: MutableState<*>,
    isList: MutableState<*>,
    color: MutableState<*>,
    closed: MutableState<Boolean>,
) {
    // For a new note nothing is saved, but closed is still set to true below.
    if (!this.isNewNote()) {
        saveChanges(
            edits,
            app,
            noteId,
            this,
            title,
            body,
            items,
            isList,
            color,
            true,
        )
    }
    closed.value = true
}

/** [saveAndTrash] (save, then trash) as a coroutine body; with [closed], [saveAndClose] (NoteTrashAction 1). */
class LoadNotesCoroutine @JvmOverloads constructor(
    val app: TackApp, val noteId: String, val job: MutableState<Job?>, val edits: Map<*, *>, val created: MutableState<*>, val title: MutableState<*>,
    val body: MutableState<*>, val items: MutableState<*>, val isList: MutableState<*>, val color: MutableState<*>, completion: Any?,
    val closed: MutableState<Boolean>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    constructor(
        created: MutableState<*>, edits: Map<*, *>, app: TackApp, noteId: String, title: MutableState<*>, body: MutableState<*>, items: MutableState<*>,
        isList: MutableState<*>, color: MutableState<*>, closed: MutableState<Boolean>, completion: Any?,
    ) : this(app, noteId, created as MutableState<Job?>, edits, created, title, body, items, isList, color, completion, closed)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        if (closed == null) job.saveAndTrash(app, noteId, edits, created, title, body, items, isList, color) else created.saveAndClose(app, noteId, edits, title, body, items, isList, color, closed)
}
