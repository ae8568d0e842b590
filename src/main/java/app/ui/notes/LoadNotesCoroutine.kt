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
    app.repository.trashNoteAsync(noteId)
    app.repository.runSync()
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
