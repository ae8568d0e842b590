package app.ui.notes

import androidx.compose.runtime.MutableFloatState

/**
 * Graphics-layer block of a card. While [enabled], it applies the value of [pivotState],
 * the value of [offsetState] clamped to ±[offset], and a camera distance of six times the density.
 */
class RotationLayerLambda(
    @JvmField val enabled: Boolean,
    @JvmField val offset: Float,
    @JvmField val pivotState: MutableFloatState,
    @JvmField val offsetState: MutableFloatState,
) : (geometry.LayerScope) -> Unit {
    override fun invoke(it: geometry.LayerScope) {
        // When disabled, the layer's properties are left untouched.
        if (!enabled) return
        it.translationY(pivotState.floatValue)
        val value = offsetState.floatValue
        // For offset 12, a value of 30 becomes 12 and -30 becomes -12. A negative offset makes
        // coerceIn throw.
        it.translationX(value.coerceIn(-offset, offset))
        it.shadowElevation(it.density() * 6)
    }
}
