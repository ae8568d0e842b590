// The app's Glance widget receiver: it serves the widget its subclass holds (NotesWidgetReceiver.updater).
package app.widget.action

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.velvedor.app.widget.NotesWidgetReceiver

abstract class BaseWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget get() = (this as NotesWidgetReceiver).updater

    /** [glanceAppWidget] as a deleted widget's clean-up names it (SuspendActionLambda 2). */
    val widget: GlanceAppWidget get() = glanceAppWidget
}
