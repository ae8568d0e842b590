// Compose's GraphicsLayerScope, with a setter function for each layer property the drag and card layers set.
package geometry

import androidx.compose.ui.graphics.GraphicsLayerScope

class LayerScope(real: GraphicsLayerScope) : GraphicsLayerScope by real {
    fun alpha(value: Float) { alpha = value }

    /** The setters and reads the drag and card layers call (CallbackLambda 2, RotationLayerLambda). */
    fun translationX(value: Float) { translationX = value }
    fun translationY(value: Float) { translationY = value }
    fun scaleX(value: Float) { scaleX = value }
    fun scaleY(value: Float) { scaleY = value }
    fun shadowElevation(value: Float) { shadowElevation = value }
    fun density(): Float = density
    val layerScope: LayerScope get() = this
}
