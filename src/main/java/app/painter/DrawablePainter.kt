/*
 * Wraps an Android Drawable as a painter. It sizes the drawable to its intrinsic dimensions when
 * built, attaches a callback and starts it when the painter is remembered, and stops and detaches
 * it when forgotten or abandoned. Alpha, color filter and layout direction are pushed straight
 * onto the drawable, and each draw fits it to the draw area. PainterCallback updates both state
 * fields, and onDraw and intrinsicSizePacked read them.
 */
package app.painter

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import app.ui.notes.SwitchedFunction0


import compose.ui.graphics.drawscope.ContentDrawScopeAdapter



import app.widget.action.PackedSizes

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.compose.ui.graphics.nativeCanvas
import compose.ui.graphics.painter.BasePainter


import androidx.compose.ui.unit.LayoutDirection

import compose.ui.geometry.PackedSize

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import kotlin.math.roundToInt

// Packed intrinsic size, or the unspecified size when the drawable has no intrinsic dimensions
internal val Drawable.intrinsicSize: Long
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        // Both dimensions must be non-negative; a drawable that reports a negative width or height
        // gets the fallback value instead.
        PackedSizes.pack(intrinsicWidth, intrinsicHeight)
    } else {
        9205357640488583168L
    }

class DrawablePainter(
    val drawable: Drawable,
) : BasePainter(), RememberObserver {
    /**
     * Holds an Int; PainterCallback adds one to it on each invalidateDrawable.
     */
    val invalidateCount = mutableStateOf<Any?>(0)

    /**
     * Always holds a PackedSize, which intrinsicSizePacked casts back; it starts from the
     * drawable's size at construction.
     */
    val intrinsicSize = mutableStateOf<Any?>(PackedSize(drawable.intrinsicSize))

    override fun intrinsicSizePacked(): Long = (intrinsicSize.value as PackedSize).packed

    val callback = lazy(SwitchedFunction0(4, this))

    init {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width >= 0 && height >= 0) {
            // When either intrinsic dimension is unknown, the bounds stay as they were until
            // onDraw sets them.
            drawable.setBounds(0, 0, width, height)
        }
    }

    override fun onRemembered() {
        // The callback is attached before the visibility change and start, so any invalidation
        // those calls raise reaches this painter.
        drawable.callback = callback.value as Drawable.Callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        // Forgetting and abandoning run the same teardown.
        onAbandoned()
    }

    override fun onAbandoned() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 onto 0..255 with rounding and clamping; e.g. 0.5 gives 127.5, which rounds to
        // 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> android.util.LayoutDirection.LTR
                1 -> android.util.LayoutDirection.RTL
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }

    override fun onDraw(scope: ContentDrawScopeAdapter) {
        val drawScope = scope.drawScope
        val canvas = drawScope.drawContext().canvas()
        // Read this so that the layer repaints when the callback is invoked
        (invalidateCount.value as Number).toInt()
        try {
            canvas.save()
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28 && sdk < 31 && drawable is AnimatedImageDrawable) {
                // On API 28 to 30, animated images are scaled through the canvas rather than
                // resized by bounds; e.g. a 200x100 area over a 100x50 image scales by 2 on each
                // axis.
                canvas.scale(PackedSize.width(drawScope.size()) / PackedSize.width(intrinsicSizePacked()), PackedSize.height(drawScope.size()) / PackedSize.height(intrinsicSizePacked()))
            } else {
                drawable.setBounds(0, 0, PackedSize.width(drawScope.size()).roundToInt(), PackedSize.height(drawScope.size()).roundToInt())
            }
            drawable.draw(canvas.nativeCanvas)
        } finally {
            // Restores the matching save even if drawing throws.
            canvas.restore()
        }
    }
}
