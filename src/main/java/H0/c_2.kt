package H0

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import compose.call

object c_2 {
    /** painterResource. */
    @JvmStatic
    fun A(id: Int, composer: Composer): Painter {
        lateinit var painter: Painter
        composer.call { painter = painterResource(id) }
        return painter
    }
}
