package e0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalAccessorScope

object b_2 {
    /** The local's current value, read in a computed default. */
    @JvmStatic
    fun y(scope: CompositionLocalAccessorScope, local: CompositionLocal<*>): Any? = with(scope) { local.currentValue }
}
