package app.ui.notes2

/**
 * Wraps a colour name as a RefineTarget.
 */
data class Colour(val name: String) : RefineTarget
