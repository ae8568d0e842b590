/*
 * Shows a collapsible strip of notes related to one note, loading the list only when the strip is
 * first expanded. The expanded flag is passed in, and the header toggle writes the new value to
 * the note repository rather than holding it here, so the caller must feed that value back. The
 * loaded list is kept per note id, with null meaning not loaded yet, and it drives a loading line,
 * an empty message or a scrolling row of note cards. A second overload takes a Composer and
 * forwards to the composable through composer.call.
 */
package app.ui.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import app.network.ApkInstaller
import compose.call
import ui.theme.ThemeColors

/** Tint of the related-notes header icon. */
val RelatedNotesIconTint = Color(0xFF8B6CFF)

/** Collapsible strip of notes related to [noteId]; the list is loaded while expanded and each card opens its note. */
@Composable
fun RelatedNotesSection(app: TackApp, noteId: String, expanded: Boolean, onOpen: (Note) -> Unit) {
    val colors = ThemeColors.LocalColors.current
    // Keyed on noteId, so opening another note resets the list to null and a fresh load starts
    // once the strip is expanded.
    var related by remember(noteId) { mutableStateOf<List<Note>?>(null) }
    // Runs again whenever noteId or expanded changes; collapsing cancels a load that is still
    // running.
    androidx.compose.runtime.LaunchedEffect(noteId, expanded) {
        // The null check means collapsing and re-expanding reuses the list already loaded instead
        // of fetching it again.
        if (expanded && related == null) {
            // A failure is stored as an empty list, so it shows the "Nothing close yet" text and
            // is not retried for this note; a cancelled load (collapsed before it ended) stores nothing.
            runCatching { app.noteRepository.relatedNotes(noteId) }.onSuccess { related = it }
                .onFailure { if (it is kotlinx.coroutines.CancellationException) throw it; related = emptyList() }
        }
    }
    Column(Modifier.fillMaxWidth().padding(top = 18.dp)) {
        // The toggle goes through the repository, so the arrow and the list only change once the
        // new expanded value comes back as a parameter.
        Row(Modifier.clip(RoundedCornerShape(10.dp)).clickable { app.haptic("selection"); app.noteRepository.setRelatedExpanded(!expanded) }
            .padding(horizontal = 2.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Icon(IconCache.related(), null, tint = RelatedNotesIconTint, modifier = Modifier.size(16.dp))
            Spacer(Modifier.width(8.dp))
            Text("Related notes", color = colors.textMuted, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            // The arrow turns 180 degrees while expanded, and its content description names the
            // action a tap would take.
            Icon(ApkInstaller.expandIcon(), if (expanded) "Hide related notes" else "Show related notes",
                tint = colors.textMuted, modifier = Modifier.size(18.dp).rotate(if (expanded) 180f else 0f))
        }
        if (expanded) {
            // Copied into a local value so the when branches can smart-cast it, which the
            // delegated state var does not allow.
            val rel = related
            when {
                rel == null -> Text("Looking…", color = colors.textMuted, fontSize = 13.sp, modifier = Modifier.padding(top = 6.dp))
                rel.isEmpty() -> Text(
                    "Nothing close yet. Related notes appear once a few notes are about similar things.",
                    color = colors.textMuted, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(top = 6.dp))
                else -> Row(Modifier.horizontalScroll(rememberScrollState()).padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Shows at most eight cards in the order the repository returned them; with
                    // twelve related notes, only the first eight appear.
                    rel.take(8).forEach { note ->
                        val bg = colors.noteBackground(note.color)
                        Column(Modifier.width(150.dp).clip(RoundedCornerShape(12.dp)).background(bg, RectangleShape)
                            .clickable { onOpen(note) }.padding(10.dp),
                            horizontalAlignment = Alignment.Start) {
                            val items = note.checklistItems
                            // Falls back in order: title, first non-blank body line, first
                            // checklist item text, then "Note". A blank title with body "\n\nBuy
                            // milk" gives "Buy milk".
                            val title = note.title.ifBlank { note.body.lines().firstOrNull { it.isNotBlank() } ?: items.firstOrNull()?.text ?: "Note" }
                            Text(title, color = colors.textPrimary, fontSize = 13.5.sp, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                            // A checklist shows up to three unchecked items, one per line. Other
                            // notes show the body only when a real title exists, since otherwise
                            // the body's first line has already been used as the title.
                            val sub = if (note.isChecklist) items.filterNot { it.checked }.take(3).joinToString("\n") { it.text } else note.body.takeIf { note.title.isNotBlank() && it.isNotBlank() }
                            // A checklist with every item checked yields an empty string, so the
                            // card shows no subtitle.
                            if (!sub.isNullOrBlank()) Text(sub, color = colors.textMuted, fontSize = 12.5.sp, maxLines = 3, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp))
                        }
                    }
                }
            }
        }
    }
}

/** RelatedNotesSection on the files' composer, as ActionLambda kind 1 calls it. */
@JvmName("RelatedNotesSectionOnComposer") // beside the composable, which compiles to the same parameters
fun RelatedNotesSection(app: TackApp, noteId: String, expanded: Boolean, onOpen: (Any?) -> Any?, composer: Composer, changed: Int) =
    composer.call { RelatedNotesSection(app, noteId, expanded) { onOpen(it) } }
