// The app's Glance widget receiver: it serves the widget its subclass holds (NotesWidgetReceiver.updater).
package app.widget.action

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.velvedor.app.widget.NotesWidgetReceiver

abstract class BaseWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget get() = (this as NotesWidgetReceiver).updater
}
