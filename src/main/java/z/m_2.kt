package z

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.call

object m_2 {
    /** Box(modifier) with no content. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Box(modifier) }
}
