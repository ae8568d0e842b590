package z

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import e0.call
import e0.s_2

object c_2 {
    /** Spacer. */
    @JvmStatic
    fun c(composer: s_2, modifier: Modifier) = composer.call { Spacer(modifier) }
}
