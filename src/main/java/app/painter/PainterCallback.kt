/*
 * Sends a drawable's redraw and frame-scheduling requests into a DrawablePainter's state and onto
 * the main handler.
 */
package app.painter

import android.graphics.drawable.Drawable
import android.os.Handler

import compose.ui.geometry.PackedSize

class PainterCallback(
    val painter: DrawablePainter,
) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        with(painter) {
            // The bump changes state that onDraw reads, which causes a redraw.
            invalidateCount.value = (invalidateCount.value as Number).toInt() + 1
            // The size is taken from the painter's own drawable
            intrinsicSize.value = PackedSize(this.drawable.intrinsicSize)
        }
    }

    override fun scheduleDrawable(
        drawable: Drawable,
        what: Runnable,
        `when`: Long,
    ) {
        (MainHandler.lazyHandler.value as Handler).postAtTime(what, `when`)
    }

    /**
     * Removes every pending post of this runnable.
     */
    override fun unscheduleDrawable(
        drawable: Drawable,
        what: Runnable,
    ) {
        (MainHandler.lazyHandler.value as Handler).removeCallbacks(what)
    }
}
