/*
 * Handlers for a note screen: one clears the delete prompt, and maybe the viewer, before removing
 * an attachment in the background; the other builds a plain-text share from the note's title and
 * its checklist items or body.
 */
package app.ui.notes

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Attachment
import kotlinx.coroutines.launch

// Closes the delete prompt and removes the attachment in the background.
internal fun deleteAttachment(
    attachments: ArrayList<Attachment>,
    app: TackApp,
    pendingDelete: MutableState<Attachment?>,
    viewer: MutableState<Attachment?>,
    noteId: String,
    attachment: Attachment,
) {
    pendingDelete.value = null
    // With one attachment or none in the list, the viewer closes too.
    if (attachments.size <= 1) {
        viewer.value = null
    }
    app.appScope.launch {
        app.getDatabase().deleteAttachment(noteId, attachment)
    }
}

// Sends the note's title and body (or checklist items) to another app.
internal fun shareNote(
    context: Context,
    menuOpen: MutableState<Boolean>,
    title: MutableState<String>,
    checklistMode: MutableState<Boolean>,
    items: MutableState<List<*>>,
    body: MutableState<String>,
) {
    menuOpen.value = false
    var subject: String? = title.value
    if (subject!!.isBlank()) {
        subject = null
    }
    // Checklist items are joined one per line, so an empty checklist yields "" rather than null; a
    // blank body yields null.
    val content: String? = if (checklistMode.value) {
        items.value.joinToString("\n") { it.toString() }
    } else {
        body.value.takeUnless { it.isBlank() }
    }
    // Title "Milk" with blank body gives "Milk"; with body "Buy" it gives "Milk\n\nBuy".
    val text = listOfNotNull(subject, content).joinToString("\n\n")
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    if (!title.value.isBlank()) {
        intent.putExtra(Intent.EXTRA_SUBJECT, title.value)
    }
    context.startActivity(Intent.createChooser(intent, "Send note"))
}
