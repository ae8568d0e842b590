package v3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.ui.graphics.vector.ImageVector

object g_2 {
    /** Icons.Filled.CheckBoxOutlineBlank (an unticked item). */
    @JvmStatic
    fun t(): ImageVector = Icons.Filled.CheckBoxOutlineBlank
}
