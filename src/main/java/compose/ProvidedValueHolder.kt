package compose

/** A composition local's provided value (StateToggleAction 22, a library's internal: nothing builds it). */
class ProvidedValueHolder(@JvmField val value: androidx.compose.runtime.ProvidedValue<*>)
