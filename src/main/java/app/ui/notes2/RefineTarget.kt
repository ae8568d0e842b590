package app.ui.notes2

/** What a filter chip narrows the notes to: a kind of note, a colour or a label. */
sealed interface RefineTarget

/** The kinds of note a chip picks. */
enum class NoteFilterType : RefineTarget { Reminders, Checked, Images, LinksTab, SharedTab }
