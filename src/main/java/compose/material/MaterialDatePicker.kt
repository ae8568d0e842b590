// material3 DatePicker(state, …, showModeToggle); the other arguments keep DatePicker's defaults.
package compose.material

import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import compose.call

/**
 * The opt-in is needed because DatePicker and DatePickerState are experimental material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
object MaterialDatePicker {
    /**
     * Only showModeToggle is forwarded. The cast throws ClassCastException if the holder wraps
     * anything other than a DatePickerState.
     */
    @JvmStatic
    fun datePicker(state: DatePickerStateHolder, modifier: Any?, formatter: Any?, title: Any?, headline: Any?, showModeToggle: Boolean, colors: Any?, composer: Composer, changed: Int) =
        composer.call { DatePicker(state.real as androidx.compose.material3.DatePickerState, showModeToggle = showModeToggle) }
}
