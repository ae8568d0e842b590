package app.ui

import androidx.compose.runtime.State

/** A seekable transition's state (a library internal): h its fraction, c its current state, e its transition, k its mutator. */
abstract class Z_2 {
    abstract val h: animation.AnimatableState
    abstract val c: State<Any?>
    abstract val e: Any?
    abstract val k: Any?
}
