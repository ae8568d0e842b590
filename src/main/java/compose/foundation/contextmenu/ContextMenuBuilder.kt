package compose.foundation.contextmenu

/** A context menu's builder: items holds its items, in order. */
class ContextMenuBuilder {
    @JvmField val items = Items()

    class Items {
        @JvmField val list = ArrayList<M.c_2>()

        fun add(item: M.c_2) {
            list.add(item)
        }
    }
}
