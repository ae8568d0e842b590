@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SlotWriter.set and composeRuntimeError are internal

package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError

object t_2 {
    /** Removes a slot's data: the slot at index is emptied (Composer.Empty). */
    @JvmStatic
    fun f(slots: F0_2, index: Int, value: Any?) {
        slots.real.set(index, Composer.Empty)
    }

    /** composeRuntimeError(message): throws. */
    @JvmStatic
    fun d(message: String): Nothing = composeRuntimeError(message)
}
