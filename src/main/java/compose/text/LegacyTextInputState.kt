// A text field's legacy input session state (UiCallback kind 6): b() whether input may start, d the edit callbacks,
// v the value change, w the IME action, e the session started. Nothing here constructs one.
package compose.text

abstract class LegacyTextInputState {
    abstract fun b(): Boolean
    @JvmField var d: Any? = null
    @JvmField var v: Any? = null
    @JvmField var w: Any? = null
    @JvmField var e: Any? = null

    // SingleArgumentCallback kind 2 (the cursor's drawing, nothing builds it): d its text layout, a.c(offset) a cursor's rectangle.
    open fun d(): Layout? = throw UnsupportedOperationException("a library internal the code doesn't give")

    abstract class Layout {
        abstract val a: Result
    }

    abstract class Result {
        abstract fun c(offset: Int): androidx.compose.ui.geometry.Rect
    }
}
