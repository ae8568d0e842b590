package compose.foundation.lazy

/** A lazy list's scroll scope: the real scroll scope with the list's state. */
class LazyListScrollScope(@JvmField val scrollScope: androidx.compose.foundation.gestures.ScrollScope, @JvmField val state: Any?, kind: Int)
