package compose.material

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import compose.call

object MaterialIcon {
    /** Icon (image vector, description, modifier, tint); bit 2 of defaults set means the default modifier, bit 3 the default tint. */
    @JvmStatic
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            Icon(
                icon,
                contentDescription,
                if (defaults and 4 == 0) modifier ?: Modifier else Modifier,
                if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
    }

    /** The same with the tint as a Color (Kotlin callers reading AppColors). */
    @JvmStatic
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        icon(icon, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)
}
