package app.ui.notes2

/** What a filter chip narrows the notes to: a kind of note, a colour or a label. */
sealed interface RefineTarget

/** FilterSelector's name for a chip's target. */
typealias FilterOption = RefineTarget

typealias WithColour = Colour

val Colour.colour: String get() = name

/** The kinds of note a chip picks. */
enum class NoteFilterType : RefineTarget { Reminders, Checked, Images, LinksTab, SharedTab }
