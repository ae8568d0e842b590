/*
 * Attaches a picked image to a note. It cancels any pending save job and flushes the current edits
 * with saveChanges, passing true as the last argument. It then reads the image bytes off the main
 * thread and either shows an error message or stores the bytes through the note repository.
 */
package app.ui.notes

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal class ImageAttachLambda(
    val context: Context,
    val uri: Uri,
    val app: TackApp,
    val noteId: String,
    val pendingJob: MutableState<*>,
    val edits: Map<*, *>,
    val created: MutableState<*>,
    val title: MutableState<*>,
    val body: MutableState<*>,
    val items: MutableState<*>,
    val isList: MutableState<*>,
    val color: MutableState<*>
) {
    suspend operator fun invoke() {
        (pendingJob.value as Job?)?.cancel(null)
        saveChanges(edits, app, noteId, created, title, body, items, isList, color, true)
        val contentResolver: ContentResolver = context.contentResolver
        // A missing type falls back to JPEG, which also picks the jpg extension below.
        val mimeType = contentResolver.getType(uri) ?: "image/jpeg"
        // The read runs on Dispatchers.IO, and a null result leads to the error message.
        val bytes = withContext(Dispatchers.IO) {
            ImageReadLambda(contentResolver, uri, 0).invoke(this)
        } as ByteArray?
        if (bytes == null) {
            app.messages.show("That image couldn\u2019t be read.", null, null)
        } else {
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            // For example, image/png gives image.png, and an unknown type gives image.jpg.
            val fileName = "image." + (extension ?: "jpg")
            app.noteRepository().addImage(noteId, bytes, mimeType, fileName)
        }
    }
}
