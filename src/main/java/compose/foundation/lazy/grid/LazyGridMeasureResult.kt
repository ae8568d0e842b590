// A flow row's or column's measure policy, as a merged measure callback (UiCallback kind 3) reads it: orientation its orientation.
package compose.foundation.lazy.grid

class LazyGridMeasureResult(@JvmField val orientation: androidx.compose.foundation.gestures.Orientation) {
    /** As a lazy grid's measure result (SwitchFunction 5): moved by delta without measuring again, or null. */
    fun copyWithScrollDeltaWithoutRemeasure(delta: Int, updateAnimations: Boolean): LazyGridMeasureResult? = throw UnsupportedOperationException("a library internal the code doesn't give")
}
