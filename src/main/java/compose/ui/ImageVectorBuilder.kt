// Compose's ImageVector.Builder for the Java pieces that build their icons (its addPath is not callable from Java).
package compose.ui

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/** ImageVector.Builder (D0.e_2): build() gives the icon. */
class ImageVectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    @JvmField val builder = D0.e_2(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaults)

    fun build(): ImageVector = builder.b()

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: geometry.SolidColor) =
            D0.e_2.a(builder.builder, nodes, fillType, geometry.I_2(fill.color))
    }
}
