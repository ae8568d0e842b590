package p1

import android.view.View

/** A popup window (a library internal): F its last location, q the view it hangs on; m moves it. */
abstract class s_2 {
    @JvmField val F = IntArray(2)
    abstract val q: View

    abstract fun m()

    /** e lets go of its composition; s the window manager it was added to (HandlerAction's default kind). */
    abstract fun e()

    @JvmField var s: Windows? = null

    class Windows(@JvmField val real: android.view.WindowManager) {
        fun removeViewImmediate(view: Any) = real.removeViewImmediate(view as View)
    }
}
