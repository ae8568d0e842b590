package app.ui.notes2

import app.repository.NoteView

/** NotesScreen's name for the shown Place, whose view it reads as mode. */
typealias ErrorState = Place

val Place.mode: NoteView get() = view
