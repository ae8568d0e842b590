package e0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalAccessorScope

object b_2 {
    /** The local's current value, read in a computed default. */
    @JvmStatic
    fun y(scope: CompositionLocalAccessorScope, local: CompositionLocal<*>): Any? = with(scope) { local.currentValue }

    /** Updater.set: the node setter [block] with [value], when inserting or the value changed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun B(block: Function2<*, *, *>, composer: s_2, value: Any?) =
        androidx.compose.runtime.Updater<Any?>(composer.composer).set(value, block as Any?.(Any?) -> Unit)
}
