package a0

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.call
import compose.composable

object u_2 {
    /** DropdownMenuItem (text, onClick, modifier, leading icon); the flag and the two nulls after the icon are left at the item's defaults. */
    @JvmStatic
    fun b(text: V4.e_2, onClick: () -> Any?, modifier: Modifier?, leadingIcon: V4.e_2?, flag: Boolean, colors: Any?, padding: Any?, composer: Composer, changed: Int) =
        composer.call { DropdownMenuItem(composable(text), { onClick() }, modifier ?: Modifier, leadingIcon?.let { composable(it) }) }
}
