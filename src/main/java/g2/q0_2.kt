// Glance padding (GlanceModifier.padding(start, top, end)); bits 1, 2, 4 of defaults leave a side 0.
package g2

import androidx.compose.ui.unit.dp
import androidx.glance.layout.padding

object q0_2 {
    @JvmStatic
    fun W(modifier: e2.n_2, start: Float, top: Float, end: Float, defaults: Int): e2.n_2 {
        fun side(value: Float, bit: Int) = if (defaults and bit == 0) value.dp else 0.dp
        return e2.n_2(modifier.real.padding(side(start, 1), side(top, 2), side(end, 4), 0.dp))
    }

    @JvmStatic
    fun W(modifier: e2.n_2, start: Int, top: Float, end: Int, defaults: Int) = W(modifier, start.toFloat(), top, end.toFloat(), defaults)
}
