package compose.material

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import compose.call

object ContextMenuItems {
    /** A context menu item: its label; a click closes the menu and runs the item. */
    @JvmStatic
    fun contextMenuItem(state: contextmenu.ContextMenuCloser, item: contextmenu.ContextMenuItem, composer: Composer, changed: Int) =
        composer.call {
            DropdownMenuItem(text = { Text(item.label) }, onClick = {
                state.close()
                item.onClick()
            })
        }
}
