package a

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import compose.ui.input.pointer.PointerChange

object a_2 {
    @JvmStatic
    fun s(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    /** Throws the failure a resumed call carries. */
    @JvmStatic
    fun I(result: Any?) = ResultKt.throwOnFailure(result)

    /** A failed Result holding [cause], boxed. */
    @JvmStatic
    fun k(cause: Throwable): Any = ResultKt.createFailure(cause)

    /** Icons.Outlined.Delete. */
    @JvmStatic
    fun t(): ImageVector = Icons.Outlined.Delete

    /** The combine icon, once built. */
    @JvmField var b: ImageVector? = null

    /** tracker.addPointerInputChange(change) (the offset is the change's own). */
    @JvmStatic
    fun f(tracker: androidx.compose.ui.input.pointer.util.VelocityTracker, change: PointerChange, offset: Long) =
        tracker.addPointerInputChange(change.change)

    /** [f] with the tracker and the change as the files hold them (ScreenLambda3 kind 11). */
    @JvmStatic
    fun f(tracker: Any?, change: Any?, offset: Long) = f(tracker as androidx.compose.ui.input.pointer.util.VelocityTracker, change as PointerChange, offset)

    /** The bundle saved under key (a navigation controller's restore, SwitchFunction 6). */
    @JvmStatic
    fun x(key: String, bundle: android.os.Bundle): android.os.Bundle? = bundle.getBundle(key)

    /** The list of parcelables saved under key (the same restore). */
    @JvmStatic
    fun y(key: String, bundle: android.os.Bundle): List<*>? = bundle.getParcelableArrayList<android.os.Parcelable>(key)
}
