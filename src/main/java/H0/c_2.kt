@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // toImmutableList is internal

@file:OptIn(coil3.annotation.InternalCoilApi::class)

package H0

import coil3.util.toImmutableList

object c_2 {
    /** Coil's toImmutableList. */
    @JvmStatic
    fun I(list: List<*>): List<*> = list.toImmutableList()
}
