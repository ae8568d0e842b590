package h3

import androidx.compose.ui.graphics.drawscope.DrawContext
import compose.ui.geometry.PackedSize

/** A draw context: f its size (packed) and l sets it, c its canvas, g its transform. */
class m_2(val context: DrawContext) {
    fun f(): Long = PackedSize.pack(context.size)

    fun l(size: Long) {
        context.size = PackedSize.unpack(size)
    }

    fun c(): androidx.compose.ui.graphics.Canvas = context.canvas

    val g: i3.i get() = i3.i(context.transform)
}
