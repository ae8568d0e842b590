// An animation state (UiCallback kind 7): g its value.
package animation

import androidx.compose.runtime.MutableState

class AnimationState(@JvmField val g: MutableState<Any?>)
