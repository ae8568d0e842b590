/*
 * Turns a chip tap into a write on one shared Compose state, then drops keyboard focus. The
 * constructor's kind decides which value type a tap carries and how it becomes the state's new
 * value. Each tap runs invoke, then setState, then FocusManager.clearFocus, except a Boolean
 * false, which leaves focus alone.
 */
package app.ui.notes2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

// kind 0: sets a Refine, kind 1: sets a flag, otherwise: builds a Refine from a RefineTarget.
class FilterSelector(
    val focusManager: FocusManager,
    val filterState: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * chip must match kind: Refine for 0, Boolean for 1, RefineTarget otherwise; any other type
     * throws ClassCastException.
     */
    override fun invoke(chip: Any?) {
        when (kind) {
            0 -> {
                setState(chip as Refine)
                focusManager.clearFocus()
            }
            1 -> {
                val enabled = chip as Boolean
                setState(enabled)
                // Only switching the flag on clears focus, so switching it off keeps the keyboard
                // where it was.
                if (enabled) {
                    focusManager.clearFocus()
                }
            }
            else -> {
                val refine = when (val option = chip as RefineTarget) {
                    is NoteFilterType -> {
                        val value = when (option) {
                            NoteFilterType.Reminders -> "reminder"
                            NoteFilterType.Checked -> "checklist"
                            NoteFilterType.Images -> "image"
                            NoteFilterType.LinksTab -> "link"
                            NoteFilterType.SharedTab -> "shared"
                        }
                        // The new Refine replaces the state outright instead of merging with it.
                        // Picking Images after a label chip leaves Refine(types = setOf("image"))
                        // with no label.
                        Refine(types = setOf(value))
                    }
                    is WithLabel -> Refine(label = option.label)
                    is Colour -> Refine(colour = option.name)
                }
                setState(refine)
                focusManager.clearFocus()
            }
        }
    }

    /**
     * The state is star-projected and so cannot be written. The cast checks nothing, so the caller
     * must pass a value that matches the state's real type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setState(value: Any?) {
        (filterState as MutableState<Any?>).value = value
    }
}
