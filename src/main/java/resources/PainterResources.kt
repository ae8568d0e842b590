package resources

import androidx.compose.ui.graphics.painter.Painter
import e0.call
import e0.s_2

object PainterResources {
    /** painterResource. */
    @JvmStatic
    fun painterResource(id: Int, composer: s_2): Painter {
        lateinit var painter: Painter
        composer.call { painter = androidx.compose.ui.res.painterResource(id) }
        return painter
    }
}
