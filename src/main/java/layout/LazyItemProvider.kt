// A lazy layout's item provider built from its content, measure scope and prefetch state (UiCallback kind 4).
package layout

class LazyItemProvider(val content: compose.foundation.lazy.layout.ItemContentFactory, val scope: compose.ui.layout.SubcomposeMeasureScopeHandle, val state: compose.foundation.lazy.layout.PrefetchState) {
    /** Whether it is still the holder's (HandlerAction 2 clears it). */
    @JvmField var active = true
}
