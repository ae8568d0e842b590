package h3

import androidx.compose.runtime.State

/** A typeface cache entry (a library internal): h the typeface its state holds now, linked to the entry before it. */
class u_2(@JvmField val resolved: Any, @JvmField val next: Any?) {
    @JvmField val h: Any = (resolved as State<*>).value!!
}
