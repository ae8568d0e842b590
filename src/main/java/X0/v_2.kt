package X0

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties

object v_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val c = y_2(SemanticsProperties.ProgressBarRangeInfo as SemanticsPropertyKey<Any?>)

    /** The toggleable-state key. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val q = y_2(SemanticsProperties.ToggleableState as SemanticsPropertyKey<Any?>)
}
