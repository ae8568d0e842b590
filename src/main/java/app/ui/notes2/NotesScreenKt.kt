@file:JvmName("NotesScreenKt")

package app.ui.notes2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velvedor.app.TackApp
import e0.call

/**
 * The notes list with its callbacks (NoteScreenLambda kind 0 calls it so): open a note by id, new note (false)
 * or list (true), then the drawer's three actions. Until NotesScreen compiles, it lists the active notes' titles
 * in the repository's order (pinned first); a tap opens the note.
 */
fun notesScreen(
    app: TackApp,
    onOpenNote: (Any?) -> Unit,
    onNew: (Any?) -> Unit,
    onSettings: () -> Unit,
    onLabels: () -> Unit,
    onDrawerAction: () -> Unit,
    composer: e0.s_2,
    changed: Int,
) = composer.call {
    val items by app.database.notes.collectAsState(null)
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        items?.forEach { note ->
            Text(note.title, Modifier.fillMaxWidth().clickable { onOpenNote(note.id) }.padding(16.dp))
        }
    }
}
