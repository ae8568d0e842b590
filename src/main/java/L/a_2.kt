package L

/** A context menu's builder: a holds its items, in order. */
class a_2 {
    @JvmField val a = Items()

    class Items {
        @JvmField val list = ArrayList<M.c_2>()

        fun a(item: M.c_2) {
            list.add(item)
        }
    }
}
