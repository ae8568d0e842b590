@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SlotWriter.set and composeRuntimeError are internal

package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError

object SlotTables {
    /** Removes a slot's data: the slot at index is emptied (Composer.Empty). */
    @JvmStatic
    fun clearSlot(slots: SlotWriter, index: Int, value: Any?) {
        slots.real.set(index, Composer.Empty)
    }

    /** composeRuntimeError(message): throws. */
    @JvmStatic
    fun composeRuntimeError(message: String): Nothing = androidx.compose.runtime.composeRuntimeError(message)
}
