package a

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import compose.ui.input.pointer.PointerChange

object a_2 {
    /** The combine icon, once built. */
    @JvmField var b: ImageVector? = null

    /** tracker.addPointerInputChange(change) (the offset is the change's own). */
    @JvmStatic
    fun f(tracker: androidx.compose.ui.input.pointer.util.VelocityTracker, change: PointerChange, offset: Long) =
        tracker.addPointerInputChange(change.change)

    /** [f] with the tracker and the change as the files hold them (ScreenLambda3 kind 11). */
    @JvmStatic
    fun f(tracker: Any?, change: Any?, offset: Long) = f(tracker as androidx.compose.ui.input.pointer.util.VelocityTracker, change as PointerChange, offset)
}
