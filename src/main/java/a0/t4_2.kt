// A time picker's state (material3's TimePickerState): f the hour, g the minute.
package a0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

@OptIn(ExperimentalMaterial3Api::class)
class t4_2(@JvmField val real: TimePickerState) {
    fun f(): Int = real.hour

    fun g(): Int = real.minute
}
