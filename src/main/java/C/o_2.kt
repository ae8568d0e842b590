// A flow row's or column's measure policy, as a merged measure callback (UiCallback kind 3) reads it: q its orientation.
package C

class o_2(@JvmField val q: androidx.compose.foundation.gestures.Orientation) {
    /** As a lazy grid's measure result (SwitchFunction 5): moved by delta without measuring again, or null. */
    fun c(delta: Int, updateAnimations: Boolean): o_2? = throw UnsupportedOperationException("a library internal the code doesn't give")
}
