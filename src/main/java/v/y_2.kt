package v

import androidx.compose.ui.unit.dp

object y_2 {
    /** The mouse drag slop of foundation's drag detector. */
    val a_3 = 0.125.dp
}
