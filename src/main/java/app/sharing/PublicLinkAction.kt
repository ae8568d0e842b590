package app.sharing

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.notes.updateNoteLink
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.launch

/** ShareSection's public-link buttons: kind 0 makes the note's link, 1 stops it; busy is set until it is done. */
internal class PublicLinkAction(
    private val app: TackApp,
    private val busy: MutableState<Boolean>,
    private val note: Note,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        busy.value = true
        app.appScope.launch { updateNoteLink(app, note, kind == 0, context, busy) }
    }
}
