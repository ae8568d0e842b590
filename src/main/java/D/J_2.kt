@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LazyLayoutMeasureScopeImpl is internal

package D

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl

/** A lazy layout's measure scope: the real LazyLayoutMeasureScopeImpl over the factory and the subcompose scope. */
@OptIn(ExperimentalFoundationApi::class)
class J_2(itemProvider: E_2, scope: androidx.compose.ui.layout.SubcomposeMeasureScope) {
    internal val real = LazyLayoutMeasureScopeImpl(itemProvider.real, scope)
}
