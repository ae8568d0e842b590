package compose.material

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.call
import compose.composable

object MaterialMenu {
    /** DropdownMenuItem (text, onClick, modifier, leading icon); the flag and the two nulls after the icon are left at the item's defaults. */
    @JvmStatic
    fun dropdownMenuItem(text: (Any?, Any?) -> Any?, onClick: () -> Any?, modifier: Modifier?, leadingIcon: ((Any?, Any?) -> Any?)?, flag: Boolean, colors: Any?, padding: Any?, composer: Composer, changed: Int) =
        composer.call { DropdownMenuItem(composable(text), { onClick() }, modifier ?: Modifier, leadingIcon?.let { composable(it) }) }
}
