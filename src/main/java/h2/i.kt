// Glance's start-activity action (actionStartActivity(intent)).
package h2

import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.appwidget.action.actionStartActivity

object i {
    @JvmStatic
    fun a(intent: Intent): Action = actionStartActivity(intent)

    /** The checked state's parameter key (ToggleableStateKey). */
    @JvmField val a = androidx.glance.appwidget.action.ToggleableStateKey
}
