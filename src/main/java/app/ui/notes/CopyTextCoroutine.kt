package app.ui.notes

import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Cancels the pending job and saves the note, then either copies it and passes the copy's result
 * to [onResult] ([mode] 0) or passes [text] to [onResult] ([mode] 1).
 */
class CopyTextCoroutine private constructor(
    val mode: Int,
    val onResult: (String) -> Unit,
    val text: String,
    val jobState: e0.MutableState<Job?>,
    val map: Map<String, String>,
    val app: TackApp,
    val titleState: e0.MutableState<String?>,
    val bodyState: e0.MutableState<String?>,
    val tagState: e0.MutableState<String?>,
    val colorState: e0.MutableState<Int?>,
    val listState: e0.MutableState<Boolean?>,
    val sortState: e0.MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Mode 1 passes the given text through unchanged after saving.
     */
    constructor(
        onResult: (String) -> Unit,
        text: String,
        jobState: e0.MutableState<Job?>,
        map: Map<String, String>,
        app: TackApp,
        titleState: e0.MutableState<String?>,
        bodyState: e0.MutableState<String?>,
        tagState: e0.MutableState<String?>,
        colorState: e0.MutableState<Int?>,
        listState: e0.MutableState<Boolean?>,
        sortState: e0.MutableState<String?>
    ) : this(1, onResult, text, jobState, map, app, titleState, bodyState, tagState, colorState, listState, sortState)

    /**
     * Mode 0 copies the note. The parameter order differs from the mode 1 constructor, which keeps
     * the two overloads distinct.
     */
    constructor(
        app: TackApp,
        text: String,
        jobState: e0.MutableState<Job?>,
        map: Map<String, String>,
        titleState: e0.MutableState<String?>,
        bodyState: e0.MutableState<String?>,
        tagState: e0.MutableState<String?>,
        colorState: e0.MutableState<Int?>,
        listState: e0.MutableState<Boolean?>,
        sortState: e0.MutableState<String?>,
        onResult: (String) -> Unit
    ) : this(0, onResult, text, jobState, map, app, titleState, bodyState, tagState, colorState, listState, sortState)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Any job held in jobState is cancelled before saving, in both modes.
                jobState.value?.cancel(null)
                NoteEditor.saveNote(map, app, text, titleState, bodyState, tagState, colorState, listState, sortState, false)
                val string = app.noteRepository.copyNote(text)
                // A null copy result skips both the event and the callback.
                if (string != null) {
                    app.messages.show("Copy made", null, null)
                    onResult(string)
                }
            }
            else -> {
                jobState.value?.cancel(null)
                NoteEditor.saveNote(map, app, text, titleState, bodyState, tagState, colorState, listState, sortState, false)
                onResult(text)
            }
        }
    }
}
