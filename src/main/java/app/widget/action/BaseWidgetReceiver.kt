// The app's Glance widget receiver: it serves the widget its subclass holds (NotesWidgetReceiver.updater).
package app.widget.action

import androidx.glance.appwidget.GlanceAppWidget
import com.velvedor.app.widget.NotesWidgetReceiver

abstract class BaseWidgetReceiver : g2.Z_2() {
    override val glanceAppWidget: GlanceAppWidget get() = (this as NotesWidgetReceiver).updater
}
