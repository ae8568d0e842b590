package values

/** A held value (StateToggleAction's last kind and SwitchedFunction0 kind 14's payload: library internals nothing builds). */
class ValueHolder(@JvmField val value: Any?)
