package items

/** An item that sorts by priority, highest first. */
interface SortableItem {
    val priority: Int
}

/** An item that sorts by its index. */
interface IndexedItem {
    val index: Int
}
