package Y2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.ContentCopy

object F_2 {
    /** The progression by the step (IntProgression.step). */
    @JvmStatic
    fun K(progression: a5.b_2, step: Int): a5.b_2 = a5.b_2(progression.real step step)

    /** Icons.Filled.AutoAwesome (the smart search's sparkle). */
    @JvmStatic
    fun A(): ImageVector = Icons.Filled.AutoAwesome

    /** Icons.AutoMirrored.Filled.ArrowBack. */
    @JvmStatic
    fun z(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Icons.Outlined.ContentCopy. */
    @JvmStatic
    fun B(): ImageVector = Icons.Outlined.ContentCopy

    /** The select-all icon, once built. */
    @JvmField var m: ImageVector? = null

    /** x.coerceIn(min, max). */
    @JvmStatic
    fun m(x: Int, min: Int, max: Int): Int = x.coerceIn(min, max)

    /** value.coerceIn(min, max). */
    @JvmStatic
    fun n(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    /** value.coerceIn(min, max). */
    @JvmStatic
    fun l(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** A navigation controller made for the context (SwitchFunction 6, a library internal nothing builds). */
    @JvmStatic
    fun t(context: android.content.Context): B2.C_2 = throw UnsupportedOperationException("F_2: a library internal the code doesn't give")
}
