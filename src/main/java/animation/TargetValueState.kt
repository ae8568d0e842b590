package animation

import androidx.compose.runtime.State

/**
 * An animation's target-value state (a library internal, TaskCoroutine 7): j its mutex, b the value read under
 * snapshot observation, d the copy, i the one-shot sink of the value, g the block observed.
 */
abstract class TargetValueState {
    abstract val j: kotlinx.coroutines.sync.Mutex
    abstract val b: State<Any?>
    abstract var d: Any?
    abstract var i: Sink?
    abstract val g: () -> Unit

    fun interface Sink {
        fun g(value: Any?)
    }
}
