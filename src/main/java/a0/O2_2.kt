package a0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import e0.call
import e0.s_2

object O2_2 {
    /** CircularProgressIndicator(modifier, color, strokeWidth in dp); the track colour and cap stay its defaults. */
    @JvmStatic
    fun a(modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: s_2, changed: Int) =
        composer.call { CircularProgressIndicator(modifier, color, strokeWidth.dp) }
}
