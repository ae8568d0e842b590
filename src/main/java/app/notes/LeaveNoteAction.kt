package app.notes

import app.widget.session.WidgetCoroutine
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Collaborator
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The share sheet's Leave button: WidgetCoroutine 1 takes the signed-in user off the note, then calls onLeft. */
class LeaveNoteAction(
    private val app: TackApp,
    private val note: Note,
    private val me: Collaborator,
    private val onLeft: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        app.appScope.launch(Dispatchers.Main) { WidgetCoroutine(app, note, me, onLeft, 1).invoke(this) }
    }
}
