package layout

import android.view.View
import androidx.compose.ui.unit.Dp
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import drawing.DrawContext

/** A line from start to end, drawn reversed or not (DispatchFunction 17). */
interface LineSpec {
    val reverse: Boolean
    val start: Dp
    val end: Dp
}

/** Measures where to draw; packed holds two ints, the first in the high 32 bits (DispatchFunction 16). */
interface Pattern {
    val flag: Boolean
    fun measure(scope: DrawContext): Position

    class Position(val packed: Long)
}

/** A view's window-insets holder: its listener is registered on the first attach (the last DispatchFunction branch). */
interface ViewAttach {
    val listener: Listener
    var attachCount: Int

    abstract class Listener : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        OnApplyWindowInsetsListener, View.OnAttachStateChangeListener
}
