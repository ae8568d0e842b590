@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SlotWriter is internal

package compose

/** A slot table writer (the real SlotWriter). */
class SlotWriter internal constructor(internal val real: androidx.compose.runtime.SlotWriter) {
    // ScreenActions kind 8 (nothing builds it): an anchor's index, a move of the current slot, the current slot.
    fun anchorIndex(anchor: Anchor): Int = throw UnsupportedOperationException("a library internal the code doesn't give")

    fun advanceBy(amount: Int): Unit = throw UnsupportedOperationException("a library internal the code doesn't give")

    val currentSlot: Int get() = throw UnsupportedOperationException("a library internal the code doesn't give")
}
