package app.ui.versionhistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.NoteVersion
import com.velvedor.app.data.remote.User
import e0.files
import kotlinx.coroutines.CoroutineScope
import ui.theme.AppColors

/** The background of a version's lines that the note no longer has (VersionHistoryKt's HEADER_COLOR). */
val LineHighlightColor: Color = Color(1024893770)

/**
 * One earlier version in the history's list: the first commit's card (VersionItemContent) for it. Restore runs
 * RestoreVersionAction; [firstUntick] disables every card's Restore while one runs. Own edits are named only on a
 * [shared] note.
 */
@Composable
fun LazyItemScope.VersionCard(
    version: NoteVersion,
    palette: AppColors,
    app: TackApp,
    noteId: String,
    scope: CoroutineScope,
    onBack: () -> Unit,
    shared: Boolean,
    syncState: State<User?>,
    note: State<Note?>,
    firstUntick: MutableState<Boolean>,
    currentLines: Set<String>,
) {
    val item = this
    files {
        VersionItemContent(listOf(version), palette, app, noteId, object : g5.z_2, CoroutineScope by scope {}, V4.a_2 { onBack() },
            shared, e0.Q0_2(syncState), note, firstUntick, currentLines).h(item, 0, it, 0)
    }
}
