/*
 * Gets a resource painter for callers that hold only a Composer.
 */
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import compose.call

object PainterResources {
    /** painterResource. */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer): Painter {
        // Reading it throws if the call's block never assigned it.
        lateinit var painter: Painter
        composer.call { painter = androidx.compose.ui.res.painterResource(id) }
        return painter
    }
}
