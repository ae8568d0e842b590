// PathBuilder for the icons the files build: nodes is its (live) node list.
package compose.ui.graphics.vector

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * The Int argument is ignored. Each method appends its command to the one PathBuilder as a path
 * node.
 */
class IconPathBuilder(unused: Int) {
    private val real = PathBuilder()
    /**
     * This is the builder's own list, so it also shows nodes added after this point; e.g. moveTo,
     * lineTo, then close leave three nodes in it.
     */
    @JvmField val nodes: List<PathNode> = real.nodes

    fun close() { real.close() }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun horizontalLineTo(x: Float) { real.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) { real.horizontalLineToRelative(dx) }
    fun lineTo(x: Float, y: Float) { real.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { real.lineToRelative(dx, dy) }
    fun moveTo(x: Float, y: Float) { real.moveTo(x, y) }
    /**
     * Relative commands measure from the current point, not the origin. This curve mirrors the
     * previous curve's second control point to get its own first one.
     */
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun verticalLineTo(y: Float) { real.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) { real.verticalLineToRelative(dy) }
}
