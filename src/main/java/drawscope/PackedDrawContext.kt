package drawscope

import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.Canvas
import compose.ui.geometry.PackedSize

/** A draw context: size() its size (packed) and setSize sets it, canvas() its canvas, transform its transform. */
class PackedDrawContext(val context: DrawContext) {
    fun size(): Long = PackedSize.pack(context.size)

    fun setSize(size: Long) {
        context.size = PackedSize.unpack(size)
    }

    fun canvas(): Canvas = context.canvas

    val transform: DrawTransform get() = context.transform
}
