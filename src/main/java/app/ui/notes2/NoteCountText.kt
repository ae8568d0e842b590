package app.ui.notes2

/** "1 note", "3 notes". */
fun noteCountText(count: Int): String = if (count == 1) "1 note" else "$count notes"
