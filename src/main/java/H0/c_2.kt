package H0

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import e0.call
import e0.s_2

object c_2 {
    /** painterResource. */
    @JvmStatic
    fun A(id: Int, composer: s_2): Painter {
        lateinit var painter: Painter
        composer.call { painter = painterResource(id) }
        return painter
    }
}
