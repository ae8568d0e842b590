package compose

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** A saveable state registry (the real one): canBeSaved, whether it can save a value (SwitchFunction 9). */
class SaveableRegistry(@JvmField val real: SaveableStateRegistry) {
    fun canBeSaved(value: Any?): Boolean = real.canBeSaved(value!!)
}
