// A lazy layout's item provider built from its content, measure scope and prefetch state (UiCallback kind 4).
package C5

class h_2(val content: D.E_2, val scope: N0.r0_2, val state: D.k0_2) {
    /** a whether it is still the holder's (HandlerAction 2 clears it). */
    @JvmField var a = true
}
