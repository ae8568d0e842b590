// Color's statics under their minified names (packed colour values).
package x0

import androidx.compose.ui.graphics.Color

object p_2 {
    /** Color.Black. */
    @JvmField val b: Long = Color.Black.value.toLong()

    /** Color.White. */
    @JvmField val c: Long = Color.White.value.toLong()

    /** The colour with that alpha (Color.copy(alpha)). */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
