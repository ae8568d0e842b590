package v

/** A scroll block (a library internal): called with the scope it scrolls in. */
typealias D_2 = suspend (Any?) -> Any?
