package app.ui.versionhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.pattern.DateFormatter
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.NoteVersion
import com.velvedor.app.data.remote.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ui.theme.AppColors

/** The background of a version's lines that the note no longer has (VersionHistoryKt's HEADER_COLOR). */
val LineHighlightColor: Color = Color(1024893770)

/**
 * One earlier version: when and by whom, its title and text (checklist rows, at most 30, or the first 40 lines),
 * lines no longer in the note highlighted, and Restore (while the note isn't in the trash); [busy] disables every
 * card's Restore while one runs. Own edits are named only on a [shared] note.
 */
@Composable
fun VersionCard(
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
    val busy = firstUntick
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(palette.noteColor(version.color)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(DateFormatter.formatEdited(version.editedAt), color = palette.textColor)
                val editor = version.editedBy
                val me = syncState.value
                if (editor != null && (shared || me == null || editor.id != me.id)) {
                    Text(if (me != null && editor.id == me.id) "You" else editor.name, color = palette.secondaryTextColor)
                }
            }
            if (note.value?.trashedAt == null) {
                TextButton(onClick = { scope.launch { restoreVersion(app, noteId, version, busy, onBack) } }, enabled = !busy.value) {
                    Text("Restore", color = palette.textColor)
                }
            }
        }
        if (version.title.isNotBlank()) Text(version.title, color = palette.textColor, modifier = Modifier.padding(top = 8.dp))
        val lines = if (version.isChecklist) {
            version.items.take(30).map { it.jsonObject["text"]?.jsonPrimitive?.content.orEmpty() }
        } else {
            version.body.lines().take(40)
        }
        for (line in lines) {
            val removed = line.isNotBlank() && line.trim() !in currentLines
            Text(line.ifEmpty { " " }, color = palette.textColor, modifier = Modifier.fillMaxWidth().background(if (removed) LineHighlightColor else Color.Transparent).padding(horizontal = 4.dp))
        }
        if (version.isChecklist && version.items.size > 30) Text("and ${version.items.size - 30} more", color = palette.secondaryTextColor)
    }
}

/** Restores [version] on the server, keeps the note it returns, and leaves the history. */
private suspend fun restoreVersion(app: TackApp, noteId: String, version: NoteVersion, busy: MutableState<Boolean>, onBack: () -> Unit) {
    val repository = app.noteRepository
    busy.value = true
    val response = repository.withConnection("Restoring needs a connection.") { repository.api.restoreNoteVersion(noteId, version.id) }
    busy.value = false
    val restored = response?.body() ?: return
    repository.saveRemote(restored.data)
    onBack()
}
