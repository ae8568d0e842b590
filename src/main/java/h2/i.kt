// Glance's start-activity action (actionStartActivity(intent)).
package h2

import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.appwidget.action.actionStartActivity

object i {
    @JvmStatic
    fun a(intent: Intent): Action = actionStartActivity(intent)
}
