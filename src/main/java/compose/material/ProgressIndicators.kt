// CircularProgressIndicator and LinearProgressIndicator adapters.
package compose.material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import compose.call

/**
 * Adapts primitive and packed arguments to material3's progress indicators. The circular one
 * forwards only the modifier, the colour and strokeWidth as dp; trackColor and strokeCap are not
 * passed on.
 */
object ProgressIndicators {
    /** CircularProgressIndicator(modifier, color, strokeWidth in dp); the track colour and cap stay its defaults. */
    @JvmStatic
    fun circularProgressIndicator(modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        composer.call { CircularProgressIndicator(modifier, color, strokeWidth.dp) }

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator; null: none). */
    @JvmStatic
    fun linearProgressIndicator(
        progress: Function0<*>, modifier: Modifier?, color: Color, trackColor: Color, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: Composer, changed: Int,
    ) {
        composer.call {
            // progress() must return a Float, or the cast throws. strokeCap 1 maps to Round and 2
            // to Square, and any other value, such as 0, maps to Butt. gapSize is read as dp. The
            // stop indicator is an empty lambda, so nothing is drawn there, and the
            // drawStopIndicator argument is not read.
            LinearProgressIndicator(
                { progress() as Float }, modifier ?: Modifier, color, trackColor, when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }, gapSize.dp, {},
            )
        }
    }
}
