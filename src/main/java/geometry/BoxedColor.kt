package geometry

import androidx.compose.ui.graphics.Color

/** A boxed colour (the real Color, packed). */
class BoxedColor(@JvmField val packed: Long) {
    val color: Color get() = Color(packed.toULong())

    companion object {
        @JvmField val white: Long = Color.White.value.toLong()

        /** Color.Transparent (the version card's). */
        val transparent: Color = Color.Transparent

        /** The colour with that alpha (Color.copy(alpha)). */
        fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
    }
}
