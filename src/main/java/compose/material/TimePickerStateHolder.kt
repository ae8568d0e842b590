// A time picker's state (material3's TimePickerState): its hour and minute.
package compose.material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

@OptIn(ExperimentalMaterial3Api::class)
class TimePickerStateHolder(@JvmField val real: TimePickerState) {
    fun hour(): Int = real.hour

    fun minute(): Int = real.minute
}
