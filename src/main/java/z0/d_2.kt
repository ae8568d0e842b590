package z0

import androidx.compose.ui.graphics.drawscope.DrawScope
import h3.m_2
import w0.e_2

/** A draw scope: b density, c size (packed), D and g its draw context. */
class d_2(val scope: DrawScope) {
    fun b(): Float = scope.density

    fun c(): Long = e_2.pack(scope.size)

    fun D(): m_2 = m_2(scope.drawContext)

    val g: m_2 get() = D()
}
