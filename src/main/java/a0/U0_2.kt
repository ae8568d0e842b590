// material3 DatePickerState (experimental, so held rather than aliased).
package a0

class U0_2(@JvmField val real: Any)
