package app.ui.notes

import android.content.Context

/**
 * A text field's own context menu items, added to the menu builder it is invoked with: Cut and Paste while the
 * field is editable, Copy and Select all always, under Android's own labels.
 */
class MenuItemsAction(
    private val manager: U.U_2,
    private val scope: g5.z_2,
    private val context: Context,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(builder: Any?): Any? {
        val items = (builder as L.a_2).a
        val editable = manager.m.value as Boolean
        if (editable) items.a(contextmenu.ContextMenuItem(context.getString(android.R.string.cut)) { manager.cut() })
        items.a(contextmenu.ContextMenuItem(context.getString(android.R.string.copy)) { manager.copy() })
        if (editable) items.a(contextmenu.ContextMenuItem(context.getString(android.R.string.paste)) { manager.paste() })
        items.a(contextmenu.ContextMenuItem(context.getString(android.R.string.selectAll)) { manager.selectAll() })
        return Unit
    }
}
