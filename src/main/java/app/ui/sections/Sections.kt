package app.ui.sections

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.velvedor.app.data.remote.Note
import compose.call

/** The notes' titles, one a line. */
fun NoteListSection(context: Context, notes: List<*>, composer: Composer, changed: Int) = composer.call {
    Column { notes.forEach { Text((it as Note).title) } }
}

/** A note: its title, then its text. */
fun NoteSection(context: Context, note: Note, composer: Composer, changed: Int) = composer.call {
    Column {
        Text(note.title)
        Text(note.body)
    }
}

/** A text as it is. */
fun TextSection(text: String, context: Context, composer: Composer, changed: Int) = composer.call { Text(text) }
