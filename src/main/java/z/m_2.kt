package z

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import e0.call
import e0.s_2

object m_2 {
    /** Box(modifier) with no content. */
    @JvmStatic
    fun a(modifier: Modifier, composer: s_2, changed: Int) = composer.call { Box(modifier) }
}
