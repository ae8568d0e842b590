package p1

import android.view.View

/** A popup window (a library internal): F its last location, q the view it hangs on; m moves it. */
abstract class s_2 {
    @JvmField val F = IntArray(2)
    abstract val q: View

    abstract fun m()
}
