package n0

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** A saveable state registry (the real one): d whether it can save a value (SwitchFunction 9). */
class d_2(@JvmField val real: SaveableStateRegistry) {
    fun d(value: Any?): Boolean = real.canBeSaved(value!!)
}
