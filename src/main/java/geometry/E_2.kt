// Compose's GraphicsLayerScope; a = its alpha setter.
package geometry

import androidx.compose.ui.graphics.GraphicsLayerScope

class E_2(real: GraphicsLayerScope) : GraphicsLayerScope by real {
    fun a(value: Float) { alpha = value }

    /** The setters and reads the drag and card layers call (CallbackLambda 2, RotationLayerLambda): n/o translation
     *  x/y, f/g scale x/y, h shadow elevation, b() the density, u the scope itself. */
    fun n(value: Float) { translationX = value }
    fun o(value: Float) { translationY = value }
    fun f(value: Float) { scaleX = value }
    fun g(value: Float) { scaleY = value }
    fun h(value: Float) { shadowElevation = value }
    fun b(): Float = density
    val u: E_2 get() = this
}
