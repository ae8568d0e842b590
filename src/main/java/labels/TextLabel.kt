package labels

/** A text held for a label (OptionalStringAction's last kind, a library's internal: nothing builds it). */
class TextLabel(@JvmField val text: String?)
