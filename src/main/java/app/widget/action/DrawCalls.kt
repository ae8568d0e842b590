package app.widget.action

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.DrawScope
import compose.foundation.pager.DefaultPagerState
import compose.call

object DrawCalls {
    /** Canvas(modifier, onDraw). */
    @JvmStatic
    fun canvas(modifier: Modifier, onDraw: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.call { Canvas(modifier) { onDraw.invoke(this) } }

    /** Modifier.clip(shape). */
    @JvmStatic
    fun clip(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)

    /** Glance Spacer(modifier). */
    @JvmStatic
    fun spacer(modifier: androidx.glance.GlanceModifier, composer: Composer, changed: Int) = composer.call { androidx.glance.layout.Spacer(modifier) }

    /** A future of an operation (a library internal the code doesn't give). */
    @JvmStatic
    fun futureOf(operation: Any?): Any? = throw UnsupportedOperationException("DrawCalls.futureOf: a library internal the code doesn't give")

    /** Whether a fling of this velocity moves the pager forward (towards later pages, as its layout runs). */
    @JvmStatic
    fun flingsForward(state: DefaultPagerState, velocity: Float): Boolean = (velocity > 0) != state.layoutInfo.reverseLayout

    /** The pager's offset from its current page, in pixels. */
    @JvmStatic
    fun pageOffset(state: DefaultPagerState): Float = state.currentPageOffsetFraction * state.pageSizeWithSpacing()
}
