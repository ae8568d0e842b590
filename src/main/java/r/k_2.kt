// An animation state (UiCallback kind 7): g its value.
package r

import androidx.compose.runtime.MutableState

class k_2(@JvmField val g: MutableState<Any?>)
