// A Glance click modifier (GlanceModifier.clickable(action)).
package f2

import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable

class b_2(action: Action) : e2.n_2(GlanceModifier.clickable(action))
