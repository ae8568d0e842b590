package values

/** A held value (StateToggleAction's last kind, a library's internal: nothing builds it). */
class ValueHolder(@JvmField val value: Any?)
