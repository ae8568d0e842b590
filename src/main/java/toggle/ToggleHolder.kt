package toggle

/** A toggle SwitchedFunction0 kind 11 (a library internal nothing constructs) flips. */
interface ToggleHolder {
    val value: Boolean
    val onValueChange: (Boolean) -> Unit
}
