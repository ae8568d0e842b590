/*
 * A note view, Notes by default, plus an optional label.
 */
package app.ui.notes2

import app.repository.NoteView
import notesdb.Label

data class Place(
    val view: NoteView = NoteView.Notes,
    val label: Label? = null
)
