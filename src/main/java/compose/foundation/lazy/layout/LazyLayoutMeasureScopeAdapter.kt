@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LazyLayoutMeasureScopeImpl is internal

package compose.foundation.lazy.layout

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl

/** A lazy layout's measure scope: the real LazyLayoutMeasureScopeImpl over the factory and the subcompose scope. */
@OptIn(ExperimentalFoundationApi::class)
class LazyLayoutMeasureScopeAdapter(itemProvider: ItemContentFactory, scope: androidx.compose.ui.layout.SubcomposeMeasureScope) {
    internal val real = LazyLayoutMeasureScopeImpl(itemProvider.real, scope)
}
