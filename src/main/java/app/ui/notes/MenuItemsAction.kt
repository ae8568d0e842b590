package app.ui.notes

import android.content.Context
import compose.foundation.contextmenu.ContextMenuBuilder
import compose.foundation.text.selection.SelectionManager

/**
 * A text field's own context menu items, added to the menu builder it is invoked with: Cut and Paste while the
 * field is editable, Copy and Select all always, under Android's own labels.
 */
class MenuItemsAction(
    private val manager: SelectionManager,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val context: Context,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(builder: Any?): Any? {
        val items = (builder as ContextMenuBuilder).items
        val editable = manager.editable.value as Boolean
        if (editable) items.add(contextmenu.ContextMenuItem(context.getString(android.R.string.cut)) { manager.cut() })
        items.add(contextmenu.ContextMenuItem(context.getString(android.R.string.copy)) { manager.copy() })
        if (editable) items.add(contextmenu.ContextMenuItem(context.getString(android.R.string.paste)) { manager.paste() })
        items.add(contextmenu.ContextMenuItem(context.getString(android.R.string.selectAll)) { manager.selectAll() })
        return Unit
    }
}
