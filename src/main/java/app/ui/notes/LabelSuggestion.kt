package app.ui.notes

/** A label suggestion (StateLambda 5, 6): name the label's name. */
class LabelSuggestion(@JvmField val name: String)
