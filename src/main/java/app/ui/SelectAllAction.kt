package app.ui

import androidx.compose.runtime.MutableState

/** Kind 5, the selection menu's select-all: every shown note (first) becomes selected (second). */
class BoundLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (second as MutableState<Any?>).value = (first as List<*>?).orEmpty().toSet()
    }
}
