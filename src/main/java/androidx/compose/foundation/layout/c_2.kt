package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers (the files' names for this package's SizeKt). */
object c_2 {
    /** Modifier.fillMaxWidth(). */
    @JvmField val a: Modifier = Modifier.fillMaxWidth()

    /** Modifier.fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.width in dp. */
    @JvmStatic
    fun p(width: Float): Modifier = Modifier.width(width.dp)

    @JvmStatic
    fun p(width: Int): Modifier = Modifier.width(width.dp)

    /** Modifier.size in dp. */
    @JvmStatic
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.size in dp (the progress indicator's). */
    @JvmStatic
    fun e(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
