// A selection handle's semantics (SwitchFunction 18): which handle, its packed position, its anchor, whether it shows.
package compose.foundation.text.selection

class SelectionHandleInfo(val handle: compose.text.TextHandle, val position: Long, val anchor: SelectionHandleAnchor, val visible: Boolean)
