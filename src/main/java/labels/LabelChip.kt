package labels

/** A label as the note's label sheet shows it: chosen for the note or not. */
data class LabelChip(val id: String, val name: String, val selected: Boolean)
