package d

import androidx.activity.OnBackPressedCallback

/** A back callback (the real OnBackPressedCallback, HandlerAction 10): e removes it. */
class e_2(@JvmField val real: OnBackPressedCallback) {
    fun e() = real.remove()
}
