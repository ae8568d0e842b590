package q0

import androidx.compose.ui.Modifier

object o_2 {
    /** The empty Modifier. */
    @JvmField val b: Modifier = Modifier
}
