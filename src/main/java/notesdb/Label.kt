package notesdb

/** One row of `labels`; auto labels are applied to new notes that look alike. */
data class Label(
    val id: String,
    val name: String,
    val auto: Boolean = false,
)
