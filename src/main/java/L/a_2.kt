package L

/** A context menu's builder: a holds its items, in order. */
class a_2 {
    @JvmField val a = Items()

    class Items {
        @JvmField val list = ArrayList<contextmenu.ContextMenuItem>()

        fun a(item: contextmenu.ContextMenuItem) {
            list.add(item)
        }
    }
}
