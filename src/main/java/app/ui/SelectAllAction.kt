package app.ui

import androidx.compose.runtime.MutableState

/** Kind 5, the selection menu's select-all: every shown note becomes selected. */
class SelectAllAction(val kind: Int, val notes: Any?, val selection: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selection as MutableState<Any?>).value = (notes as List<*>?).orEmpty().toSet()
    }
}
