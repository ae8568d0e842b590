package app.ui.notes

import app.repository.NoteRepository
import com.velvedor.app.TackApp

/** The note repository, under the getter name these files call (TackApp.database). */
internal fun TackApp.getDatabase(): NoteRepository = database
