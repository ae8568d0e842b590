/*
 * Wraps a keyboard action as an object that forwards to deleteNotes. It keeps every argument from
 * construction and passes the same values each time the action fires.
 */
package app.ui.notes2

import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import com.velvedor.app.data.remote.Note
import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Implementing Function1 lets an instance stand where KeyboardActions expects a
 * KeyboardActionScope.() -> Unit. SharedNotesBanner uses it as onSend.
 */
class KeyboardActionsHandler(val notes: List<Note>, val owner: CoroutineScope, val onAction: MutableState<String>, val selection: MutableState<Boolean>, val app: TackApp
                                     , val onDone: () -> Unit, val onDelete: () -> Unit, val isEditing: MutableState<String?>): Function1<KeyboardActionScope, Unit>
{
    override operator fun invoke(scope: KeyboardActionScope): Unit {
        // The scope argument is not read. Each firing passes the stored fields in constructor
        // order.
        deleteNotes(notes, owner, onAction, selection, app, onDone, onDelete, isEditing)
    }
}
