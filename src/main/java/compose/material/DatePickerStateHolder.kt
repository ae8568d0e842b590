// material3 DatePickerState (experimental, so held rather than aliased).
package compose.material

class DatePickerStateHolder(@JvmField val real: Any)
