// A composable of the merged library statics (EditorCallback kind 4, which nothing builds); only its name is used.
package compose.foundation

import compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import compose.ui.layout.SubcomposeSlot

object FoundationInternals {
    @JvmStatic
    fun a(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier, spec: SubcomposeSlot, host: LazyLayoutMeasurePolicy, composer: androidx.compose.runtime.Composer, changed: Int): Unit =
        throw UnsupportedOperationException("FoundationInternals: a library internal the code doesn't give")

    /** Invalidates a lazy state's placement scope (SwitchFunction 2, 5, 11; nothing builds them). */
    @JvmStatic
    fun invalidateScope(invalidator: Any?): Unit = throw UnsupportedOperationException("FoundationInternals: a library internal the code doesn't give")
}
