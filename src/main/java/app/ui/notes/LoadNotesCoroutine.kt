package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.Job

private suspend fun MutableState<Job?>.loadNotes(
    app: TackApp,
    noteId: String,
    edits: Map<*, *>,
    titleState: MutableState<*>,
    bodyState: MutableState<*>,
    itemsState: MutableState<*>,
    colorState: MutableState<*>,
    labelsState: MutableState<*>,
    doneState: MutableState<*>,
) {
    // A null job means nothing is running yet. Any earlier job is cancelled so it cannot run
    // alongside this save.
    value?.cancel()
    saveChanges(
        edits,
        app,
        noteId,
        titleState,
        bodyState,
        itemsState,
        colorState,
        labelsState,
        doneState,
        false,
    )
    // Trashing comes after the save, so the latest edits are written first.
    app.noteRepository.trashNoteAsync(noteId)
    app.noteRepository.runSync()
}

private suspend fun MutableState<*>.finishLoading(
    app: TackApp,
    noteId: String,
    edits: Map<*, *>,
    bodyState: MutableState<*>,
    itemsState: MutableState<*>,
    colorState: MutableState<*>,
    labelsState: MutableState<*>,
    doneState: MutableState<*>,
    closedState: MutableState<Boolean>,
) {
    // New notes skip saving. The screen is still marked closed either way.
    if (!this.isNewNote()) {
        saveChanges(
            edits,
            app,
            noteId,
            this,
            bodyState,
            itemsState,
            colorState,
            labelsState,
            doneState,
            true,
        )
    }
    closedState.value = true
}

/** [loadNotes] (save, then trash) as a coroutine body; with [closed], [finishLoading] (NoteTrashAction 1). */
class LoadNotesCoroutine @JvmOverloads constructor(
    val app: TackApp, val noteId: String, val job: MutableState<Job?>, val edits: Map<*, *>, val s1: MutableState<*>, val s2: MutableState<*>,
    val s3: MutableState<*>, val s4: MutableState<*>, val s5: MutableState<*>, val s6: MutableState<*>, completion: Any?,
    val closed: MutableState<Boolean>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    constructor(
        created: MutableState<*>, edits: Map<*, *>, app: TackApp, noteId: String, title: MutableState<*>, body: MutableState<*>, items: MutableState<*>,
        isList: MutableState<*>, color: MutableState<*>, closed: MutableState<Boolean>, completion: Any?,
    ) : this(app, noteId, created as MutableState<Job?>, edits, created, title, body, items, isList, color, completion, closed)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        if (closed == null) job.loadNotes(app, noteId, edits, s1, s2, s3, s4, s5, s6) else s1.finishLoading(app, noteId, edits, s2, s3, s4, s5, s6, closed)
}
