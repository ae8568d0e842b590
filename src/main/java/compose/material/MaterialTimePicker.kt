package compose.material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.runtime.Composer
import compose.call

@OptIn(ExperimentalMaterial3Api::class)
object MaterialTimePicker {
    /** TimePicker(state); the modifier, colours and layout type are left at the picker's defaults. */
    @JvmStatic
    fun timePicker(state: TimePickerStateHolder, modifier: Any?, colors: Any?, layoutType: Int, composer: Composer, changed: Int) = composer.call { TimePicker(state.real) }
}
