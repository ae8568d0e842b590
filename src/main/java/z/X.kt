package z

/** Padding values (a staggered grid's content padding). */
typealias X = androidx.compose.foundation.layout.PaddingValues
