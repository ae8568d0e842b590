package a0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

/** A time picker's state (the real TimePickerState): f the hour, g the minute. */
@OptIn(ExperimentalMaterial3Api::class)
class t4_2(@JvmField val real: TimePickerState) {
    fun f(): Int = real.hour
    fun g(): Int = real.minute
}
