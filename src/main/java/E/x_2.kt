@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the IntArray constructor is internal

package E

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

/** A LazyStaggeredGridState. */
class x_2(@JvmField val state: LazyStaggeredGridState) {
    /** LazyStaggeredGridState(first visible items, their offsets), as its saver restores it. */
    constructor(items: IntArray, offsets: IntArray) : this(LazyStaggeredGridState(items, offsets, null))
}
