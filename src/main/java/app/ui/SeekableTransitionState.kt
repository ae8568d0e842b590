package app.ui

import androidx.compose.runtime.State

/** A seekable transition's state (a library internal). */
abstract class SeekableTransitionState {
    abstract val fraction: animation.AnimatableState
    abstract val currentState: State<Any?>
    abstract val transition: Any?
    abstract val mutatorMutex: Any?
}
