package popupwindow

import android.view.View

/** A popup window (a library internal): its last location, the view it hangs on; updatePosition moves it. */
abstract class PopupWindow {
    @JvmField val lastLocation = IntArray(2)
    abstract val ownerView: View

    abstract fun updatePosition()

    /** disposeComposition lets go of its composition; windowManager the one it was added to (HandlerAction's default kind). */
    abstract fun disposeComposition()

    @JvmField var windowManager: Windows? = null

    class Windows(@JvmField val real: android.view.WindowManager) {
        fun removeViewImmediate(view: Any) = real.removeViewImmediate(view as View)
    }
}
