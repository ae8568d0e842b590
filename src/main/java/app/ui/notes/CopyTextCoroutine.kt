/*
 * Bundles the editor's state holders into a suspend block that a caller runs in a coroutine scope,
 * so the note's edits are saved before an id is handed on. The two public constructors differ only
 * in parameter order and in the mode they fix. Both feed the private primary constructor, and
 * invoke reads mode to pick a branch.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Cancels the pending job and saves the note, then either copies it and passes the copy's result
 * to [onResult] ([mode] 0) or passes [noteId] to [onResult] ([mode] 1).
 */
class CopyTextCoroutine private constructor(
    val mode: Int,
    val onResult: (String) -> Unit,
    val noteId: String,
    val jobState: MutableState<Job?>,
    val edits: Map<String, String>,
    val app: TackApp,
    val created: MutableState<Boolean?>,
    val title: MutableState<String?>,
    val body: MutableState<String?>,
    val items: MutableState<Any?>,
    val isList: MutableState<Boolean?>,
    val color: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Mode 1 passes the given noteId through unchanged after saving.
     */
    constructor(
        onResult: (String) -> Unit,
        noteId: String,
        jobState: MutableState<Job?>,
        edits: Map<String, String>,
        app: TackApp,
        created: MutableState<Boolean?>,
        title: MutableState<String?>,
        body: MutableState<String?>,
        items: MutableState<Any?>,
        isList: MutableState<Boolean?>,
        color: MutableState<String?>
    ) : this(1, onResult, noteId, jobState, edits, app, created, title, body, items, isList, color)

    /**
     * Mode 0 constructor. Here app comes first and onResult last, the reverse of the mode 1 order,
     * so the overload, and with it the mode, is chosen by argument order alone.
     */
    constructor(
        app: TackApp,
        noteId: String,
        jobState: MutableState<Job?>,
        edits: Map<String, String>,
        created: MutableState<Boolean?>,
        title: MutableState<String?>,
        body: MutableState<String?>,
        items: MutableState<Any?>,
        isList: MutableState<Boolean?>,
        color: MutableState<String?>,
        onResult: (String) -> Unit
    ) : this(0, onResult, noteId, jobState, edits, app, created, title, body, items, isList, color)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // A null job is skipped; otherwise it is cancelled before the save starts.
                jobState.value?.cancel(null)
                NoteEditor.saveNote(edits, app, noteId, created, title, body, items, isList, color, false)
                // Copying starts only after saveNote has returned.
                val copyId = app.noteRepository.copyNote(noteId)
                // When copyNote returns null, no message is shown and onResult is not called, so
                // the caller gets no callback at all.
                if (copyId != null) {
                    app.messages.show("Copy made", null, null)
                    onResult(copyId)
                }
            }
            else -> {
                jobState.value?.cancel(null)
                NoteEditor.saveNote(edits, app, noteId, created, title, body, items, isList, color, false)
                // onResult receives the original id here, not a copy's.
                onResult(noteId)
            }
        }
    }
}
