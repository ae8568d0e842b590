package app.repository

/** Which notes the list shows: the drawer's places. */
enum class NoteView { Notes, Reminders, Archive, Trash }

/** NotesScreen's name for the view. */
typealias ViewMode = NoteView
