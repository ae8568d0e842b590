package app.ui.notes

import app.repository.NoteRepository
import com.velvedor.app.TackApp

/** The note repository, under the getter name these files call (TackApp.database). */
internal fun TackApp.getDatabase(): NoteRepository = database

/** Removing an attachment, under the name ShareNoteLambda calls. */
internal suspend fun NoteRepository.deleteAttachment(noteId: String, attachment: com.velvedor.app.data.remote.Attachment) = removeImage(noteId, attachment.id)
