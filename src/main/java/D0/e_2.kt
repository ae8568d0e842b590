// ImageVector.Builder under its minified name: the icons the files build once go through it.
package D0

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** The callers pass defaults mask 96 (tint colour and blend mode left to the builder's defaults). */
class e_2(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    val real = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /** build(). */
    fun b(): ImageVector = real.build()

    companion object {
        /** addPath(nodes, fill type (0 non-zero, 1 even-odd), fill). */
        @JvmStatic
        fun a(builder: e_2, nodes: List<PathNode>, fillType: Int, fill: geometry.I_2) {
            builder.real.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill.brush)
        }
    }
}
