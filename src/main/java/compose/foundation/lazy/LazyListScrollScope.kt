package compose.foundation.lazy

/** A lazy list's scroll scope: the real scroll scope (b) with the list's state (a). */
class LazyListScrollScope(@JvmField val b: v.a0_2, @JvmField val a: Any?, kind: Int)
