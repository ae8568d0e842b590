package animation

import androidx.compose.runtime.State

/** An animation transition (a library internal): l its total duration in nanoseconds. */
abstract class Transition {
    abstract val l: State<Long>
}
