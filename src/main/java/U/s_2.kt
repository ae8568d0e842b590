package U

import androidx.compose.ui.platform.LocalTextToolbar

object s_2 {
    /** The local of the text toolbar that shows the menu. */
    @JvmField
    val a = LocalTextToolbar
}
