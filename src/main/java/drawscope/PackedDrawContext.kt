package drawscope

import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import w0.e_2

/** A draw context: size() its size (packed) and setSize sets it, canvas() its canvas, transform its transform. */
class PackedDrawContext(val context: DrawContext) {
    fun size(): Long = e_2.pack(context.size)

    fun setSize(size: Long) {
        context.size = e_2.unpack(size)
    }

    fun canvas(): x0.c_2 = x0.c_2(context.canvas)

    val transform: DrawTransform get() = context.transform
}
