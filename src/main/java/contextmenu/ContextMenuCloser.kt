@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // ContextMenuState is internal

package contextmenu

import androidx.compose.foundation.contextmenu.ContextMenuState

/** A context menu's state (the real ContextMenuState); close closes the menu. */
class ContextMenuCloser internal constructor(private val real: ContextMenuState) {
    fun close() {
        real.status = ContextMenuState.Status.Closed
    }
}
