// Glance check box (CheckBox), the unchecked form with an action.
package g2

import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.appwidget.CheckBox
import e0.call
import coil3.compose.asPainter
import e0.s_2

object v_2 {
    @JvmStatic
    fun a(action: Action, modifier: e2.n_2?, text: String, style: r2.e_2, colors: r_2, maxLines: Int, composer: s_2, changed: Int) =
        composer.call { CheckBox(false, action, modifier?.real ?: GlanceModifier, text, style.real, colors.real, maxLines) }

    /** Coil's image.asPainter(context, filterQuality). */
    @JvmStatic
    fun k(image: coil3.Image, context: android.content.Context, filterQuality: androidx.compose.ui.graphics.FilterQuality) =
        with(image) { asPainter(context, filterQuality) }

    /** The zone's name, as a reminder's "timezone" sends it (ZoneId.getId). */
    @JvmStatic
    fun u(zone: java.time.ZoneId) = zone.id
}
