package compose.foundation.lazy

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density

/** A lazy list's animated scroll to an item (SuspendActionLambda 1). */
object LazyListScrolling {
    @JvmStatic
    suspend fun animateScrollToItem(scope: LazyListScrollScope, index: Int, teleport: Int, density: Density) =
        (scope.state as LazyListState).animateScrollToItem(index)
}
