// A Glance height modifier (HeightModifier).
@file:Suppress("INVISIBLE_REFERENCE")

package n2

import androidx.glance.GlanceModifier
import androidx.glance.layout.HeightModifier

class m_2(height: s2.c_2) : e2.n_2(GlanceModifier.then(HeightModifier(height.real)))
