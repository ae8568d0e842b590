package O

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import e0.call
import e0.s_2

object o_2 {
    /** A context menu item: its label; a click closes the menu and runs the item. */
    @JvmStatic
    fun a(state: contextmenu.ContextMenuCloser, item: contextmenu.ContextMenuItem, composer: s_2, changed: Int) =
        composer.call {
            DropdownMenuItem(text = { Text(item.label) }, onClick = {
                state.close()
                item.onClick()
            })
        }
}
