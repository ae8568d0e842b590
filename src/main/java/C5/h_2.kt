// A lazy layout's item provider built from its content, measure scope and prefetch state (UiCallback kind 4).
package C5

import compose.foundation.lazy.layout.ItemContentFactory
import compose.foundation.lazy.layout.PrefetchState
import compose.ui.layout.SubcomposeMeasureScopeHandle

class h_2(val content: ItemContentFactory, val scope: SubcomposeMeasureScopeHandle, val state: PrefetchState) {
    /** a whether it is still the holder's (HandlerAction 2 clears it). */
    @JvmField var a = true
}
