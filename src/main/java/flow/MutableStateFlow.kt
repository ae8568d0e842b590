package flow

import kotlinx.coroutines.flow.StateFlow

/** A MutableStateFlow as Java code writes it: updateState(expected, value) sets the value (expected null: always). */
class MutableStateFlow<T>(private val flow: kotlinx.coroutines.flow.MutableStateFlow<T>) : StateFlow<T> by flow {
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, value: Any?) {
        flow.value = value as T
    }
}
