@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SlotWriter is internal

package compose

/** A slot table writer (the real SlotWriter). */
class SlotWriter internal constructor(internal val real: androidx.compose.runtime.SlotWriter) {
    // ScreenActions kind 8 (nothing builds it): c an anchor's index, a moves the current slot, t the current slot.
    fun c(anchor: Anchor): Int = throw UnsupportedOperationException("a library internal the code doesn't give")

    fun a(amount: Int): Unit = throw UnsupportedOperationException("a library internal the code doesn't give")

    val t: Int get() = throw UnsupportedOperationException("a library internal the code doesn't give")
}
