package v0

import androidx.compose.ui.focus.FocusRequester

/** Compose's FocusRequester, as the minified build names it: b asks for focus. */
class m_2 {
    @JvmField val real = FocusRequester()

    companion object {
        @JvmStatic
        fun b(requester: m_2) = requester.real.requestFocus()
    }
}
