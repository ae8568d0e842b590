// A running animation's scope (UiCallback kinds 7, 9): e its value, a() cancels it. Nothing here constructs one.
package animation

import androidx.compose.runtime.State

abstract class AnimationScope(@JvmField val e: State<Any?>) {
    abstract fun a()
}
