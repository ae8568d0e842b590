// GlanceModifier's empty modifier (its companion).
package e2

import androidx.glance.GlanceModifier

object l_2 {
    @JvmField val a = n_2(GlanceModifier)
}
