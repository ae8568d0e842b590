package compose.foundation.lazy

import androidx.compose.ui.unit.Density

/** A lazy list's measure result (a library internal, SuspendActionLambda 1): the density it measured with. */
abstract class LazyListMeasureResult {
    abstract val density: Density

    /** The result moved by delta without measuring again, or null where it can't be (SwitchFunction 2). */
    abstract fun copyWithScrollDeltaWithoutRemeasure(delta: Int, updateAnimations: Boolean): LazyListMeasureResult?
}
