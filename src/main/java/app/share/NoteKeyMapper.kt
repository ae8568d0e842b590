package app.share

import com.velvedor.app.data.remote.Note
import notesdb.NoteEntity

/** A note's key, its id, as MappingCollector joins them. */
object NoteKeyMapper {
    fun map(note: Any?): String = when (note) {
        is Note -> note.id
        is NoteEntity -> note.id
        else -> note.toString()
    }
}
