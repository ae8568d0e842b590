package compose.foundation.lazy

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density

/** Statics merged by the minifier: a is a lazy list's animated scroll to an item (SuspendActionLambda 1). */
object LazyListScrolling {
    @JvmStatic
    suspend fun a(scope: LazyListScrollScope, index: Int, teleport: Int, density: Density) = (scope.a as LazyListState).animateScrollToItem(index)
}
