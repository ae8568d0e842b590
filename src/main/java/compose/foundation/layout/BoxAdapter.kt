package compose.foundation.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import compose.call
import androidx.compose.runtime.Composer

/** Box(modifier) with no content, for callers that hold the composer. */
object BoxAdapter {
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Box(modifier) }
}
