// The filter (app.ui.notes2.NoteFilter = Refine) under the member names FilterContent reads.
package app.setup

import app.ui.notes2.NoteFilter

val NoteFilter.colour: String? get() = color

fun NoteFilter.copy(colour: String?): NoteFilter = copy(color = colour)

fun NoteFilter.isEmpty(): Boolean = isEmpty
