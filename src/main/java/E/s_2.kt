// A scrolling logic (UiCallback kind 9): e(scope, delta) scrolls and gives what it used. Nothing here constructs one.
package E

interface s_2 {
    fun e(scope: v.s0_2, delta: Float): Float
}
