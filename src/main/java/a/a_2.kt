package a

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.util.addPointerInputChange

object a_2 {
    /** The combine icon, once built. */
    @JvmField var b: ImageVector? = null

    /** tracker.addPointerInputChange(change) (the offset is the change's own). */
    @JvmStatic
    fun f(tracker: androidx.compose.ui.input.pointer.util.VelocityTracker, change: J0.u_2, offset: Long) =
        tracker.addPointerInputChange(change.change)

    /** [f] with the tracker and the change as the files hold them (ScreenLambda3 kind 11). */
    @JvmStatic
    fun f(tracker: Any?, change: Any?, offset: Long) = f(tracker as androidx.compose.ui.input.pointer.util.VelocityTracker, change as J0.u_2, offset)
}
