/*
 * Saves the note's edits through saveChanges with false as the last argument. When immediate is
 * false it first waits 500 ms, and cancelling the running job during that wait skips the save.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.delay

internal class SaveNoteLambda(
    val immediate: Boolean,
    val edits: Map<*, *>,
    val app: TackApp,
    val noteId: String,
    val createdState: MutableState<*>,
    val titleState: MutableState<*>,
    val bodyState: MutableState<*>,
    val itemsState: MutableState<*>,
    val isListState: MutableState<*>,
    val colorState: MutableState<*>
) {
    suspend operator fun invoke() {
        if (!immediate) {
            delay(500L)
        }
        saveChanges(edits, app, noteId, createdState, titleState, bodyState, itemsState, isListState, colorState, false)
    }
}
