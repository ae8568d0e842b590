package editor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.repository.NotePositionWriter
import app.repository.UpdateNoteFields
import app.repository.UuidGenerator
import com.velvedor.app.TackApp
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The note editor route (note/{id}, new, newlist). A stand-in until the editor issue brings in the
 * app/ui/notes pieces: it loads the note [noteId] and edits its title and body through the
 * repository; with no id it creates a new note (a list when [isList]) on the first text typed.
 * [onCopy] and [onOpenNote] are taken for the callers' sake; nothing here copies or links notes.
 */
@Composable
fun NoteScreen(
    app: TackApp,
    noteId: String?,
    isList: Boolean = false,
    onCopy: (String) -> Unit = {},
    onHistory: (String) -> Unit = {},
    onOpenNote: (String) -> Unit = {},
    onBack: () -> Unit,
) {
    val repository = app.noteRepository
    val id = remember(noteId) { noteId ?: UuidGenerator.createV7() }
    val note by repository.observeNote(id).collectAsState(null)
    var title by remember(id) { mutableStateOf("") }
    var body by remember(id) { mutableStateOf("") }
    var loaded by remember(id) { mutableStateOf(noteId == null) }
    // The stored text is copied into the fields once, when the note first arrives.
    LaunchedEffect(note) {
        note?.let { if (!loaded) { title = it.title; body = it.body; loaded = true } }
    }
    // Each edit is written in turn; a write that has started finishes even if the screen leaves.
    LaunchedEffect(id) {
        snapshotFlow { Triple(loaded, title, body) }.collect { (ready, t, b) ->
            val stored = note
            if (!ready || (stored != null && stored.title == t && stored.body == b)) return@collect
            withContext(NonCancellable) {
                if (stored == null && noteId == null) {
                    if (t.isEmpty() && b.isEmpty()) return@withContext
                    val fields = mapOf("title" to JsonPrimitive(t), "body" to JsonPrimitive(b), "is_checklist" to JsonPrimitive(isList))
                    NotePositionWriter(repository, JsonObject(fields), id)()
                } else {
                    UpdateNoteFields(repository, id, mapOf("title" to JsonPrimitive(t), "body" to JsonPrimitive(b)))
                }
                repository.requestSync()
            }
        }
    }
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
            Row(Modifier.weight(1f)) {}
            if (note != null) TextButton(onClick = { onHistory(id) }) { Text("History") }
        }
        TextField(title, { title = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp), placeholder = { Text("Title") })
        if (!isList && note?.isChecklist != true) {
            TextField(body, { body = it }, Modifier.fillMaxWidth().weight(1f).padding(16.dp), placeholder = { Text("Note") })
        }
    }
}
