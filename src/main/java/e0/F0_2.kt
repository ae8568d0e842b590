@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SlotWriter is internal

package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SlotWriter

/** A slot table writer (the real SlotWriter). */
class F0_2 internal constructor(internal val real: SlotWriter) {
    // ScreenActions kind 8 (nothing builds it): c an anchor's index, a moves the current slot, t the current slot.
    fun c(anchor: a_2): Int = throw UnsupportedOperationException("a library internal the code doesn't give")

    fun a(amount: Int): Unit = throw UnsupportedOperationException("a library internal the code doesn't give")

    val t: Int get() = throw UnsupportedOperationException("a library internal the code doesn't give")
}
