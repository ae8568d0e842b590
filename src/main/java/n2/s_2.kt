// A Glance width modifier (WidthModifier).
@file:Suppress("INVISIBLE_REFERENCE")

package n2

import androidx.glance.GlanceModifier
import androidx.glance.layout.WidthModifier

class s_2(width: s2.c_2) : e2.n_2(GlanceModifier.then(WidthModifier(width.real)))
