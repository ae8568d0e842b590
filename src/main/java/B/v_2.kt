package B

/** A lazy list's scroll scope: the real scroll scope (b) with the list's state (a). */
class v_2(@JvmField val b: androidx.compose.foundation.gestures.ScrollScope, @JvmField val a: Any?, kind: Int)
