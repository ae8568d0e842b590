package compose.foundation.contextmenu

/** A context menu's builder: items holds its items, in order. */
class ContextMenuBuilder {
    @JvmField val items = Items()

    class Items {
        @JvmField val list = ArrayList<contextmenu.ContextMenuItem>()

        fun add(item: contextmenu.ContextMenuItem) {
            list.add(item)
        }
    }
}
