package app.widget.action

import androidx.compose.ui.geometry.Size
import compose.ui.geometry.PackedSize

/** Statics merged by the minifier. */
object q0_2 {
    /** Size(width, height), packed. */
    @JvmStatic
    fun J(width: Int, height: Int): Long = PackedSize.pack(Size(width.toFloat(), height.toFloat()))
}
