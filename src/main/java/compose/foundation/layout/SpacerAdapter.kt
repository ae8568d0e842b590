package compose.foundation.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import compose.call
import androidx.compose.runtime.Composer

/** Spacer, for callers that hold the composer. */
object SpacerAdapter {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }
}
