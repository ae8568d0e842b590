package H4

/** An AbstractMap (its toString's entries, SwitchFunction 17). */
typealias e_2 = kotlin.collections.AbstractMap<*, *>
