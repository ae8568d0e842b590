package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import ui.theme.AppColors

/** A composition local (the real one, static, with its default from the factory): ThemeColors' colours' local. */
class StaticLocal(@JvmField val local: ProvidableCompositionLocal<Any?>) {
    constructor(defaultFactory: Function0<*>) : this(staticCompositionLocalOf(defaultFactory))

    fun provides(value: Any?): ProvidedValue<Any?> = local provides value

    val current: AppColors
        @Composable get() = local.current as AppColors
}
