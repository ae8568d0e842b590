/*
 * Packs an integer width and height into one Long through a float Size.
 */
package app.widget.action

import androidx.compose.ui.geometry.Size
import compose.ui.geometry.PackedSize

object PackedSizes {
    /** Size(width, height), packed. */
    @JvmStatic
    fun pack(width: Int, height: Int): Long = PackedSize.pack(Size(width.toFloat(), height.toFloat()))
}
