@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LazyLayoutItemContentFactory is internal

package compose.foundation.lazy.layout

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory

/** A lazy layout's item content factory (the real one). */
@OptIn(ExperimentalFoundationApi::class)
class ItemContentFactory internal constructor(internal val real: LazyLayoutItemContentFactory)
