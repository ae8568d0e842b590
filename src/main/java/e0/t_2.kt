@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // composeRuntimeError is internal

package e0

import androidx.compose.runtime.composeRuntimeError

object t_2 {
    /** composeRuntimeError(message): throws. */
    @JvmStatic
    fun d(message: String): Nothing = composeRuntimeError(message)
}
