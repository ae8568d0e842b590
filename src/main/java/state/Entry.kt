package state

/** An entry that sorts by its position. */
interface Entry {
    val position: Int
}
