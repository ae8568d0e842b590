@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // updateReceiver is internal

package app.widget.action

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** The Glance widget manager (the real one): updateReceiver records a receiver and its widget. */
class GlanceWidgetManager(context: Context) {
    @JvmField val real = GlanceAppWidgetManager(context)

    suspend fun updateReceiver(receiver: GlanceAppWidgetReceiver, widget: GlanceAppWidget) = real.updateReceiver(receiver, widget)
}
