// A lazy layout's item provider built from its content, measure scope and prefetch state (UiCallback kind 4).
package layout

class LazyItemProvider(val content: D.E_2, val scope: N0.r0_2, val state: D.k0_2) {
    /** Whether it is still the holder's (HandlerAction 2 clears it). */
    @JvmField var active = true
}
