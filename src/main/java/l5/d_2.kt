package l5

/** A receiver's work scope (a library internal; the real CoroutineScope). */
typealias d_2 = kotlinx.coroutines.CoroutineScope
