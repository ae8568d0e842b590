package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState

/** A float state (the real MutableFloatState): h reads it, i writes it. */
class e0_2(val real: MutableFloatState) {
    fun h(): Float = real.floatValue

    fun i(value: Float) { real.floatValue = value }
}
