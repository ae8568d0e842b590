package z

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.call

object c_2 {
    /** Spacer. */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }
}
