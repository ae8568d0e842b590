package h3

import androidx.compose.ui.graphics.drawscope.DrawContext
import w0.e_2

/** A draw context: f its size (packed) and l sets it, c its canvas, g its transform. */
class m_2(val context: DrawContext) {
    fun f(): Long = e_2.pack(context.size)

    fun l(size: Long) {
        context.size = e_2.unpack(size)
    }

    fun c(): x0.c_2 = x0.c_2(context.canvas)

    val g: i3.i get() = i3.i(context.transform)
}
