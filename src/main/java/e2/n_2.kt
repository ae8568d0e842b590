// A Glance modifier (GlanceModifier): d = then.
package e2

import androidx.glance.GlanceModifier

open class n_2(@JvmField val real: GlanceModifier) {
    fun d(other: n_2): n_2 = n_2(real.then(other.real))
}
