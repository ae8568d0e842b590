package a0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.runtime.Composer
import compose.call

@OptIn(ExperimentalMaterial3Api::class)
object r4_2 {
    /** TimePicker(state); the modifier, colours and layout type are left at the picker's defaults. */
    @JvmStatic
    fun g(state: t4_2, modifier: Any?, colors: Any?, layoutType: Int, composer: Composer, changed: Int) = composer.call { TimePicker(state.real) }
}
