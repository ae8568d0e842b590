package J

import compose.foundation.text.selection.SelectionManager

/** A text field's root box with its context menu (ScreenLambda3 kind 10, a library internal nothing builds). */
object V {
    @JvmStatic
    fun g(modifier: q0.r_2?, manager: SelectionManager?, content: m0.d_2?, composer: e0.s_2?, changed: Int): Unit =
        throw UnsupportedOperationException("a library internal the code doesn't give")
}
