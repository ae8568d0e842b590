package compose.text

import androidx.compose.runtime.State

/** A typeface cache entry (a library internal): the typeface its state holds now, linked to the entry before it. */
class TypefaceCacheEntry(@JvmField val resolved: Any, @JvmField val next: Any?) {
    @JvmField val typeface: Any = (resolved as State<*>).value!!
}
