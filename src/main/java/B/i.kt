// A lazy list's scope (LazyListScope) as the files call it: o adds one item, c.a and p add count items (an interval).
package B

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class i(@JvmField val real: LazyListScope) {
    @JvmField val c = this

    fun a(count: Int, interval: g_2) =
        real.items(count, interval.key, interval.type) { index -> interval.item.real.invoke(this, index, currentComposer, 0) }

    companion object {
        @JvmStatic
        fun o(scope: i, content: compose.ComposableContent) = scope.real.item { content.real.invoke(this, currentComposer, 0) }

        /** count items, each drawn by a files' lambda of (item scope, index). */
        @JvmStatic
        fun p(scope: i, count: Int, content: compose.ComposableContent) = scope.real.items(count) { index -> content.real.invoke(this, index, currentComposer, 0) }
    }
}

/** A lazy list's interval: the key and content type by index, and the item's composable lambda. */
class g_2(val key: ((Int) -> Any)?, val type: (Int) -> Any?, val item: compose.ComposableContent) {
    constructor(key: A4.z_2, type: (Int) -> Any?, item: compose.ComposableContent) : this(key::key, type, item)
}
