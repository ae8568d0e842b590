package H4

/** Kotlin's ArrayDeque (the editor's undo and redo stacks). */
typealias j_2<E> = kotlin.collections.ArrayDeque<E>
