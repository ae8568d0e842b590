package v3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.KeyboardArrowDown

object g_2 {
    /** Icons.Filled.CheckBoxOutlineBlank (an unticked item). */
    @JvmStatic
    fun t(): ImageVector = Icons.Filled.CheckBoxOutlineBlank

    /** Icons.Filled.KeyboardArrowDown (the filter panel's chevron). */
    @JvmStatic
    fun v(): ImageVector = Icons.Filled.KeyboardArrowDown

    /** The menu icon, once built. */
    @JvmField var d_3: ImageVector? = null
}
