package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.delay

internal class SaveNoteLambda(
    val immediate: Boolean,
    val fieldMap: Map<*, *>,
    val app: TackApp,
    val noteId: String,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val fourthState: MutableState<*>,
    val fifthState: MutableState<*>,
    val sixthState: MutableState<*>
) {
    suspend operator fun invoke() {
        // A cancellation during the 500 ms wait skips the save entirely. Only the immediate path
        // saves at once.
        if (!immediate) {
            delay(500L)
        }
        saveChanges(fieldMap, app, noteId, firstState, secondState, thirdState, fourthState, fifthState, sixthState, false)
    }
}
