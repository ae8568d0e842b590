package u

/** Something that shows an item on the files' composer. */
interface e_2 {
    fun a(item: c_2, composer: e0.s_2, changed: Int)
}
