package v

import androidx.compose.foundation.gestures.ScrollScope

/** A scroll scope (the real one); a scrolls by the pixels and gives the pixels consumed. */
class a0_2(real: ScrollScope) : ScrollScope by real {
    fun a(pixels: Float): Float = scrollBy(pixels)
}
