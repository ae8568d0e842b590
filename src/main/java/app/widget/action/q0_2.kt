package app.widget.action

import androidx.compose.ui.geometry.Size
import w0.e_2

/** Statics merged by the minifier. */
object q0_2 {
    /** Size(width, height), packed. */
    @JvmStatic
    fun J(width: Int, height: Int): Long = e_2.pack(Size(width.toFloat(), height.toFloat()))
}
