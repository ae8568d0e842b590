package i3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** A draw transform: f clips to a rectangle (op 0 difference, else intersect), w translates, u scales about a packed pivot. */
class i(val transform: DrawTransform) {
    fun f(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
        transform.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)

    fun w(dx: Float, dy: Float) = transform.translate(dx, dy)

    fun u(scaleX: Float, scaleY: Float, pivot: Long) = transform.scale(
        scaleX, scaleY, Offset(Float.fromBits((pivot shr 32).toInt()), Float.fromBits(pivot.toInt())))
}
