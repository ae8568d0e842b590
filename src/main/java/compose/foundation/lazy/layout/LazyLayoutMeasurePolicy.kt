package compose.foundation.lazy.layout

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

/** A lazy layout's measure policy (the real function of the scope and the constraints). */
@OptIn(ExperimentalFoundationApi::class)
class LazyLayoutMeasurePolicy internal constructor(private val real: LazyLayoutMeasureScope.(Constraints) -> MeasureResult) {
    /** Measures in the scope under the packed constraints. */
    fun measure(scope: LazyLayoutMeasureScopeAdapter, constraints: Long): MeasureResult = scope.real.real(Constraints(constraints))
}
