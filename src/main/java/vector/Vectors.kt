// Compose's ImageVector, its Builder and PathBuilder under the names the toolbar's pieces build their icons by.
package vector

import androidx.compose.ui.graphics.vector.PathNode
import compose.ui.graphics.vector.IconBuilder
import compose.ui.graphics.vector.IconPathBuilder

/** An icon (the real ImageVector). */
open class ImageVector(@JvmField val real: androidx.compose.ui.graphics.vector.ImageVector)

class IconImageVector(real: androidx.compose.ui.graphics.vector.ImageVector) : ImageVector(real)

/** ImageVector.Builder (IconBuilder): build() gives the icon. */
open class ImageVectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    @JvmField val builder = IconBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaults)

    open fun build() = ImageVector(builder.build())

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: geometry.SolidColor) =
            IconBuilder.addPath(builder.builder, nodes, fillType, geometry.I_2(fill.color))
    }
}

class VectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int,
) : ImageVectorBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaults) {
    override fun build() = IconImageVector(builder.build())
}

/** PathBuilder (IconPathBuilder); nodes is its node list. */
class PathBuilder {
    private val real = IconPathBuilder(0)
    @JvmField val nodes: List<PathNode> = real.nodes

    fun close() = real.close()
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = real.curveTo(x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun horizontalLineToRelative(dx: Float) = real.horizontalLineToRelative(dx)
    fun lineTo(x: Float, y: Float) = real.lineTo(x, y)
    fun lineToRelative(dx: Float, dy: Float) = real.lineToRelative(dx, dy)
    fun moveTo(x: Float, y: Float) = real.moveTo(x, y)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun verticalLineTo(y: Float) = real.verticalLineTo(y)
    fun verticalLineToRelative(dy: Float) = real.verticalLineToRelative(dy)
}

object Paths {
    /** A path that starts with a move to (x, y). */
    @JvmStatic fun startAt(x: Float, y: Float) = PathBuilder().apply { moveTo(x, y) }
}

/** The default fill type (non-zero). */
object VectorDefaults {
    @JvmField val DEFAULT_FILL_TYPE = compose.ui.graphics.PathFillTypes.NonZero
}

object VectorKt {
    @JvmField val defaultFillType = compose.ui.graphics.PathFillTypes.NonZero
}
