// Color's values in their packed form, for Java (the library's packed Color has no Java name).
package compose.ui.graphics

import androidx.compose.ui.graphics.Color

object PackedColors {
    /** Color.Black. */
    @JvmField val Black: Long = Color.Black.value.toLong()

    /** Color.White. */
    @JvmField val White: Long = Color.White.value.toLong()

    /** The colour with that alpha (Color.copy(alpha)). */
    @JvmStatic
    fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
