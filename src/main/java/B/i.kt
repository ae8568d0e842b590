package B

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/** A lazy list's scope as the files name it; p adds count items, each drawn by a files' lambda of (item scope, index). */
class i(@JvmField val real: LazyListScope) {
    companion object {
        @JvmStatic
        fun p(scope: i, count: Int, content: m0.d_2) = scope.real.items(count) { index -> content.real.invoke(this, index, currentComposer, 0) }
    }
}
