// A lazy list's scope (LazyListScope) as the files call it: item adds one item, intervals.addInterval and items add
// count items (an interval).
package compose.foundation.lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class ListScope(@JvmField val real: LazyListScope) {
    @JvmField val intervals = this

    fun addInterval(count: Int, interval: ListInterval) =
        real.items(count, interval.key, interval.type) { index -> interval.item.real.invoke(this, index, currentComposer, 0) }

    companion object {
        @JvmStatic
        fun item(scope: ListScope, content: compose.ComposableContent) = scope.real.item { content.real.invoke(this, currentComposer, 0) }

        /** count items, each drawn by a files' lambda of (item scope, index). */
        @JvmStatic
        fun items(scope: ListScope, count: Int, content: compose.ComposableContent) = scope.real.items(count) { index -> content.real.invoke(this, index, currentComposer, 0) }
    }
}

/** A lazy list's interval: the key and content type by index, and the item's composable lambda. */
class ListInterval(val key: ((Int) -> Any)?, val type: (Int) -> Any?, val item: compose.ComposableContent) {
    constructor(key: app.network2.SwitchedCallback, type: (Int) -> Any?, item: compose.ComposableContent) : this(key::key, type, item)
}
