package x0

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

/** Compose's Canvas: n saves, l restores, d scales; a is the platform canvas under it. */
class c_2(val canvas: Canvas) {
    fun n() = canvas.save()

    fun l() = canvas.restore()

    fun d(scaleX: Float, scaleY: Float) = canvas.scale(scaleX, scaleY)

    companion object {
        @JvmStatic
        fun a(canvas: c_2): android.graphics.Canvas = canvas.canvas.nativeCanvas
    }
}
