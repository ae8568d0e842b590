package app.ui.notes

import androidx.compose.runtime.MutableState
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
    val jobState: MutableState<Job?>,
    val map: Map<String, String>,
    val app: TackApp,
    val titleState: MutableState<String?>,
    val bodyState: MutableState<String?>,
    val tagState: MutableState<String?>,
    val colorState: MutableState<Int?>,
    val listState: MutableState<Boolean?>,
    val sortState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Mode 1 passes the given text through unchanged after saving.
     */
    constructor(
        onResult: (String) -> Unit,
        text: String,
        jobState: MutableState<Job?>,
        map: Map<String, String>,
        app: TackApp,
        titleState: MutableState<String?>,
        bodyState: MutableState<String?>,
        tagState: MutableState<String?>,
        colorState: MutableState<Int?>,
        listState: MutableState<Boolean?>,
        sortState: MutableState<String?>
    ) : this(1, onResult, text, jobState, map, app, titleState, bodyState, tagState, colorState, listState, sortState)

    /**
     * Mode 0 copies the note. The parameter order differs from the mode 1 constructor, which keeps
     * the two overloads distinct.
     */
    constructor(
        app: TackApp,
        text: String,
        jobState: MutableState<Job?>,
        map: Map<String, String>,
        titleState: MutableState<String?>,
        bodyState: MutableState<String?>,
        tagState: MutableState<String?>,
        colorState: MutableState<Int?>,
        listState: MutableState<Boolean?>,
        sortState: MutableState<String?>,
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
