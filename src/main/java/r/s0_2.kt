package r

import androidx.compose.runtime.State

/** An animation transition (a library internal): l its total duration in nanoseconds. */
abstract class s0_2 {
    abstract val l: State<Long>
}
