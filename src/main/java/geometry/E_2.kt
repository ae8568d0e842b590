// Compose's GraphicsLayerScope; a = its alpha setter.
package geometry

import androidx.compose.ui.graphics.GraphicsLayerScope

class E_2(real: GraphicsLayerScope) : GraphicsLayerScope by real {
    fun a(value: Float) { alpha = value }
}
