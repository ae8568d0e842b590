package geometry

import androidx.compose.ui.graphics.Color

/** A boxed colour (the real Color, packed); c is white. */
class p_2(@JvmField val packed: Long) {
    val color: Color get() = Color(packed.toULong())

    companion object {
        @JvmField val c: Long = Color.White.value.toLong()

        /** Color.Transparent (the version card's). */
        val f: Color = Color.Transparent

        /** The colour with that alpha (Color.copy(alpha)). */
        fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
    }
}
