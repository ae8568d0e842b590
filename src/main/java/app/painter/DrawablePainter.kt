package app.painter

import app.ui.notes.SwitchedFunction0

import G4.f_2

import P0.J_2



import app.widget.action.q0_2

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import e0.x0_2

import m1.m_2

import w0.e_2

import geometry.j_2

// Packed intrinsic size, or the unspecified size when the drawable has no intrinsic dimensions
internal val Drawable.intrinsicSize: Long
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        q0_2.J(intrinsicWidth, intrinsicHeight)
    } else {
        9205357640488583168L
    }

class DrawablePainter(
    val drawable: Drawable,
) : C0.b_2(), x0_2 {
    val invalidateCount = e0.b_2.w(0)

    val intrinsicSize = e0.b_2.w(e_2(drawable.intrinsicSize))

    override fun h(): Long = (intrinsicSize.value as e_2).a

    val callback = lazy(SwitchedFunction0(4, this))

    init {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // A negative intrinsic dimension means the drawable has none, so bounds are left as they
        // are until drawing sets them.
        if (width >= 0 && height >= 0) {
            drawable.setBounds(0, 0, width, height)
        }
    }

    override fun a() {
        // The callback is attached before making visible and starting, so invalidations raised by
        // start reach this painter.
        drawable.callback = callback.value as Drawable.Callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun c() {
        d()
    }

    override fun d() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Detaching last lets calls made while stopping and hiding still reach the callback.
        drawable.callback = null
    }

    override fun b(alpha: Float): Boolean {
        // Alpha scales from 0..1 to 0..255 and is clamped, so 1.0 gives 255 and anything above
        // stays 255.
        drawable.alpha = X4.a_2.T(alpha * 255).coerceIn(0, 255)
        return true
    }

    override fun e(colorFilter: j_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: m_2) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> android.util.LayoutDirection.LTR
                1 -> android.util.LayoutDirection.RTL
                else -> throw f_2()
            },
        )
    }

    override fun i(scope: J_2) {
        val drawScope = scope.f
        val canvas = drawScope.g.canvas()
        // Read this so that the layer repaints when the callback is invoked
        (invalidateCount.value as Number).toInt()
        try {
            canvas.n()
            val sdk = Build.VERSION.SDK_INT
            // On SDK 28 to 30 an AnimatedImageDrawable is scaled through the canvas instead of
            // getting new bounds; a 200-wide area with a 100-wide intrinsic size scales x by 2.
            if (sdk >= 28 && sdk < 31 && drawable is AnimatedImageDrawable) {
                canvas.d(e_2.d(drawScope.c()) / e_2.d(h()), e_2.b(drawScope.c()) / e_2.b(h()))
            } else {
                drawable.setBounds(0, 0, X4.a_2.T(e_2.d(drawScope.c())), X4.a_2.T(e_2.b(drawScope.c())))
            }
            drawable.draw(x0.c_2.a(canvas))
        } finally {
            // This runs even when drawing throws.
            canvas.l()
        }
    }
}
