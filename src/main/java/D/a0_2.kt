package D

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density

/** Statics merged by the minifier: a is a lazy list's animated scroll to an item (SuspendActionLambda 1). */
object a0_2 {
    @JvmStatic
    suspend fun a(scope: B.v_2, index: Int, teleport: Int, density: Density) = (scope.a as LazyListState).animateScrollToItem(index)
}
